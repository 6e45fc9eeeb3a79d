/*
 * Drives a filter panel shown inside a DrawerLayout. It lists the GoodsFilter entries handed in by
 * setFilterList and opens a GoodsFilterValueFragment over the panel when an entry is tapped. When
 * confirmed, it posts the whole list on the EventBus. The host sets the list and drawer through
 * setFilterList and setDrawerLayout. init registers with the EventBus so onSelectedFilterValue can
 * refresh the list, and onDestroyView unregisters and releases the references.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.FilterAdapter;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.model.GoodsFilter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodListFilterFragment extends BaseFragment {
    @BindView(R.id.filter_lv)
    ListView filter_lv;//类型

    @BindView(R.id.left_tv)
    TextView left_tv;//取消

    @BindView(R.id.right_tv)
    TextView right_tv;//确认

    @BindView(R.id.title_tv)
    TextView title_tv;

    private DrawerLayout drawerLayout;
    private List<GoodsFilter> filterList;
    private FilterAdapter filterAdapter;

    /**
     * initViewOper is reached both from this path, via init, and from initOper; each call builds a
     * new FilterAdapter over the current list.
     */
    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initOper() {
        initViewOper();
    }

    @Override
    protected void initData() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_goods_filter, null);
    }

    @OnClick(R.id.left_tv)
    void cancel() {
        // Without a drawer set, cancel and ok leave the panel open.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @OnClick(R.id.clear_btn)
    void clear() {
        // Clearing sets each filter's selected value to null in place and then redraws; nothing is
        // posted until ok.
        for (GoodsFilter goodsFilter : filterList) {
            goodsFilter.setSelectedValue(null);
        }
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void destroy() {
    }

    public void init() {
        EventBus.getDefault().register(this);
        initViewOper();
    }

    public void initViewOper() {
        left_tv.setVisibility(View.VISIBLE);
        left_tv.setText("取消");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确定");
        title_tv.setText("筛选");

        // The adapter wraps the list reference that setFilterList stored at the moment this runs.
        filterAdapter = new FilterAdapter(getActivity(), filterList);
        filter_lv.setAdapter(filterAdapter);
    }

    @OnClick(R.id.right_tv)
    void ok() {
        // Subscribers receive the fragment's own list object, carrying whatever selected values
        // its entries hold; the drawer then closes through cancel.
        EventBus.getDefault().post(filterList);
        cancel();
    }

    @Override
    public void onDestroyView() {
        unbindDrawables(filter_lv);

        filterAdapter = null;
        filterList = null;

        drawerLayout = null;

        System.gc();

        // Unregistering only when registered covers a view destroyed before init ran.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        destroy();
        super.onDestroyView();

    }

    /**
     * Runs on the main thread for any posted GoodsFilter and only redraws the list, so a changed
     * selected value shows in its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedFilterValue(GoodsFilter goodsFilter) {
        filterAdapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.filter_lv)
    void selectFilter(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped filter is handed to a new value screen, which is added into right_layout with
        // slide animations and put on the back stack, so Back removes it and returns here.
        GoodsFilterValueFragment goodsFilterValueFragment = new GoodsFilterValueFragment();
        goodsFilterValueFragment.setFilter(filterAdapter.getItem(position));

        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out,
                R.anim.push_right_in, R.anim.push_right_out).add(R.id.right_layout, goodsFilterValueFragment).addToBackStack(null).commit();
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setFilterList(List<GoodsFilter> filterList) {
        this.filterList = filterList;
    }
}
