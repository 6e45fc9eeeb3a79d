/*
 * Shows the values of one goods filter in a list and reports the user's pick. The filter must be
 * handed in through setFilter before the view is set up. initViewOper then titles the screen, puts
 * a "全部" entry at the head of the values and fills the adapter. Picking a row stores the choice on
 * that same filter object, posts it on the default EventBus and pops this fragment off the back
 * stack.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.FilterValueAdapter;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.model.GoodsFilter;
import com.melrolio.app.txyzshop.model.GoodsFilterValue;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsFilterValueFragment extends BaseFragment {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.filterValue_lv)
    ListView filterValue_lv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    private FilterValueAdapter filterValueAdapter;
    private GoodsFilter filter;

    @Override
    public View initLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_goods_filter_value, null);
        return rootView;
    }

    @OnClick(R.id.back_iv)
    void back() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void initDatas() {

    }

    @Override
    protected void initView() {
        init();

    }

    @Override
    protected void initData() {
        initDatas();

    }

    @Override
    protected void initOper() {
        initViewOper();

    }

    public void init() {
        initDatas();
        initViewOper();
    }

    @Override
    public void destroy() {

    }

    public void initViewOper() {
        // Without a filter there is nothing to show, so the fragment leaves at once instead of
        // reaching the dereferences of filter below.
        if (filter == null) {
            back();
            return;
        }
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(filter.getName());
        List<GoodsFilterValue> filterValues = filter.getValues();
        // Both initView and initOper reach initViewOper, so it can run more than once; scanning
        // for an existing "全部" entry keeps a later pass from inserting a second one.
        boolean isAddAll = true;
        for (int i = 0; i < filterValues.size(); i++) {
            if (filterValues.get(i).getName().equals("全部")) {
                isAddAll = false;
            }
        }
        if (isAddAll) {

            GoodsFilterValue goodsFilterValue = new GoodsFilterValue();
            goodsFilterValue.setName("全部");
            goodsFilterValue.setValue("0");
            filterValues.add(0, goodsFilterValue);
        }
        filterValueAdapter = new FilterValueAdapter(getActivity(), filter.getValues());
        filterValue_lv.setAdapter(filterValueAdapter);


    }

    @Override
    public void onDestroyView() {
        unbindDrawables(filterValue_lv);
        filterValueAdapter = null;
        filter = null;
        System.gc();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @OnItemClick(R.id.filterValue_lv)
    void selectFilterValue(AdapterView<?> parent, View view, int position,
                           long id) {
        // Row 0 clears the selection by storing null; any other row stores the adapter's item at
        // that position.
        if (position == 0) {

            filter.setSelectedValue(null);
        } else {
            filter.setSelectedValue(filterValueAdapter.getItem(position));
        }
        // Posted as a plain event, so only subscribers registered at this moment receive the
        // updated filter.
        EventBus.getDefault().post(filter);
        back();


    }

    public void setFilter(GoodsFilter filter) {
        this.filter = filter;

    }
}
