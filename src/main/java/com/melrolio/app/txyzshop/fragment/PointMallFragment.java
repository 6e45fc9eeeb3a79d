/*
 * Shows a paged list of point-mall goods with pull-to-refresh and pull-up load-more. loadData()
 * requests the current page and category, and its observer appends results to one shared list
 * behind a single adapter, showing the nodata text when nothing is loaded. Load-more advances page
 * before loading, refresh resets it to 1 and clears the list, and a failed request rolls page
 * back.
 */
package com.melrolio.app.txyzshop.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.PointMallGoodsAdapter;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.model.PointMallGoodsModel;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class PointMallFragment extends BaseFragment {
    @BindView(R.id.point_mall_fragment_listview)
    ListView listView;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.point_goods_refresh)
    TwinklingRefreshLayout point_goods_refresh;
    /**
     * adapter and data stay null until the first response that carries items, so code touching
     * them must check for null.
     */
    PointMallGoodsAdapter adapter;
    private List<PointMallGoodsModel.ResultBean> data;

    private Subscription subscription;
    /**
     * Sent with every request as the category argument; it must be set before the first initData()
     * call to affect the first page.
     */
    public int catid = 0;
    /**
     * One-based page number sent with the request.
     */
    private int page = 1;

    @Override
    protected void initView() {

    }

    private boolean isFirst = true;

    @Override
    protected void initData() {
        // Guards against reloading page 1 and appending duplicates if initData() runs more than
        // once.
        if (isFirst) {
            loadData();
            isFirst = false;
        }

    }

    @Override
    protected void initOper() {
        //下拉刷新/上拉加载更多
        point_goods_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view binding's unbind() nulls this field, so the delayed task stops
                        // here if the fragment's view was torn down during the delay.
                        if (point_goods_refresh == null) return;
                        page++;
                        loadData();
                        point_goods_refresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (point_goods_refresh == null) return;
                        page = 1;
                        // data is still null if no items were ever loaded; there is nothing to
                        // clear in that case.
                        if (data != null) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        loadData();
                        point_goods_refresh.finishRefreshing();
                    }
                }, 500);
                // Runs at once, not after the 500 ms delay used for the reload.
                super.onRefresh(refreshLayout);
            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // With a null parent, the layout root's own layout_ attributes are not applied.
        return inflater.inflate(R.layout.point_mall_fragment, null);
    }

    @Override
    public void destroy() {
        // Cancels the subscription from the latest loadData() call so its callbacks stop touching
        // views.
        subscription.unsubscribe();
    }

    private void loadData() {
        subscription = DataUtils.API_SERVICE.getPointMallGoods(page, catid)
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<RestfulShell<PointMallGoodsModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        nodata.setVisibility(View.VISIBLE);
                        // Undoes the load-more increment: if loading page 3 fails, page goes back
                        // to 2 and the next pull-up requests 3 again.
                        if (page > 1) page--;
                        AndroidUtils.show("获取数据失败，请稍后再试！");
                    }

                    @Override
                    public void onNext(RestfulShell<PointMallGoodsModel> shell) {
                        // Any null level of the response, or an empty result list, counts as an
                        // empty page.
                        boolean empty = shell == null || shell.getData() == null || shell.getData().getResult() == null || shell.getData().getResult().size() == 0;
                        // The notice appears only when this page is empty and nothing is listed
                        // yet. If page 2 comes back empty after 10 items, the else branch runs,
                        // hides the notice and appends nothing.
                        if (empty && (data == null || data.size() == 0)) {
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            nodata.setVisibility(View.GONE);
                            // The list and adapter are created once, on the first non-empty page,
                            // and the same list is then appended to.
                            if (data == null) {
                                data = new ArrayList<PointMallGoodsModel.ResultBean>();
                                adapter = new PointMallGoodsAdapter(data, activity);
                                listView.setAdapter(adapter);
                            }
                            if (!empty) data.addAll(shell.getData().getResult());
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }


}
