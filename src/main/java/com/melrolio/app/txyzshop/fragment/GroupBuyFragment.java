/*
 * Shows a paged list of group-buy goods in a pull-to-refresh list, fetching one page at a time
 * from the API for the category in catid. initData starts the first load only once. initOper wires
 * pull-down to reset to page 1 and pull-up to advance a page, both after a 500 ms delay. loadData
 * is the single fetch path: it appends each result page to the shared data list, creates the
 * adapter on the first non-empty response, and toggles the no-data label, with page and data
 * shared between the refresh callbacks and the response handler.
 */
package com.melrolio.app.txyzshop.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.GroupBuyGoodsAdapter;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.model.GroupBuyGoodsModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class GroupBuyFragment extends BaseFragment {
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.point_mall_fragment_listview)
    ListView listView;
    @BindView(R.id.point_goods_refresh)
    TwinklingRefreshLayout point_goods_refresh;
    GroupBuyGoodsAdapter adapter;
    /**
     * Stays null until the first non-empty response. The adapter is built over this same list, so
     * addAll followed by notifyDataSetChanged is enough to update the screen.
     */
    private List<GroupBuyGoodsModel.DataBean.ResultBean> data;
    private Subscription subscription;
    /**
     * Sent as the category with every request; it is 0 unless set before a load.
     */
    public int catid = 0;
    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;
    /**
     * Guards initData so that returning to the fragment does not reload and duplicate the list.
     */
    private boolean isFirst = true;

    @Override
    protected void initData() {
        if(isFirst){
            loadData();
            isFirst=false;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOper() {
        point_goods_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The binding sets this field to null on unbind, so a delayed callback
                        // that fires after the view is gone does nothing.
                        if (point_goods_refresh == null) return;
                        page++;
                        loadData();
                        // finishLoadmore runs as soon as the request is started, not when its
                        // response arrives.
                        point_goods_refresh.finishLoadmore();
                    }
                },500);

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (point_goods_refresh == null) return;
                        // Resets to the first page and empties the list before reloading;
                        // otherwise the refreshed first page would be appended after the old
                        // items.
                        page=1;
                        if(GroupBuyFragment.this.data!=null) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        loadData();
                        point_goods_refresh.finishRefreshing();
                    }
                },500);
                super.onRefresh(refreshLayout);

            }
        });
    }

    @Override
    public void destroy() {
        // subscription holds only the latest loadData call, so this cancels that request alone.
        subscription.unsubscribe();
    }


    private void loadData() {
        subscription = DataUtils.API_SERVICE.getGroupBuyGoods(page, catid)
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<GroupBuyGoodsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        nodata.setVisibility(View.VISIBLE);
                        // Rolls the counter back so the next pull-up asks for the same page again.
                        // For example, a failed page 3 leaves page at 2, and the next load-more
                        // requests page 3.
                        if (page > 1) page--;
                        AndroidUtils.show("获取数据失败，请稍后再试！");
                    }

                    @Override
                    public void onNext(GroupBuyGoodsModel model) {
                        // The empty label appears only when the response has no items and nothing
                        // is listed yet; an empty later page leaves the existing items visible.
                        if ((model == null || model.getData().getResult().size() == 0) && (data == null || data.size() == 0)) {
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            nodata.setVisibility(View.GONE);
                            if (data == null) {
                                data = new ArrayList<>();
                                adapter = new GroupBuyGoodsAdapter(data, activity);
                                listView.setAdapter(adapter);
                            }
                            if (model != null) {
                                data.addAll(model.getData().getResult());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.point_mall_fragment, null);
        return view;
    }
}
