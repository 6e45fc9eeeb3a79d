/*
 * Lists after-sales orders page by page, with pull-to-refresh and load-more. initView runs init,
 * whose initDatas sets up the header, attaches a BaceOrderListAdapter over the shared orderList,
 * loads page 1 and then wires the refresh handlers; initViewOper does nothing. Refresh resets page
 * to 1 and clears the list before loading, while load-more increments page and appends. onDestroy
 * nulls orderList and adapter, and the delayed runnables and network callbacks check for null and
 * stop.
 */
package com.melrolio.app.txyzshop.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.BaceOrderListAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.BackOrderModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BackOrderListActivity extends BaseActivity {


    private BaceOrderListAdapter adapter;
    @BindView(R.id.back_iv)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.backorder_list)
    ListView list;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.backorder_refresh)
    TwinklingRefreshLayout refreshLayout;
    /**
     * The adapter holds this list by reference, so rows are added and cleared in place and then
     * notifyDataSetChanged is called instead of passing a new list.
     */
    private List<BackOrderModel.DataBean> orderList = new ArrayList<>();
    /**
     * 1-based page number sent with each request and shared by refresh and load-more.
     */
    private int page = 1;

    @Override
    protected int getLay() {
        return R.layout.backorderlist_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initView() {

        init();
    }

    private void initRefresh() {

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout layout) {
                // Runs 500 ms later on the looper of the thread that created this Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (orderList == null) {
                            return;
                        }
                        // The page number advances before the request and is stepped back if the
                        // request fails.
                        page++;
                        loadData();
                        // The load-more indicator is closed as soon as the request starts, not
                        // when its response arrives.
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (orderList == null) {
                            return;
                        }
                        // Example: after pages 1 to 3 have loaded, refresh sets page back to 1 and
                        // empties the list first, so page 1 is not appended after stale rows.
                        page = 1;
                        orderList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });

    }

    private void loadData() {
        // Loading indicator from BaseActivity; both callbacks dismiss it.
        txyzshopLoadShow();
        DataUtils.getBackOrderListData(page, new DataUtils.Get<BackOrderModel>() {
            @Override
            public void Success(BackOrderModel backOrderModel) {
                txyzshopLoadDismiss();
                // Stops a response that arrives after onDestroy has nulled these fields.
                if (orderList == null || adapter == null) {
                    return;
                }
                // Pages accumulate, so the empty panel shows only when no page has returned any
                // order.
                orderList.addAll(backOrderModel.getData());
                adapter.notifyDataSetChanged();
                if (orderList.size() > 0) {
                    noData.setVisibility(View.GONE);
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                // Never goes below 1: a failed page 3 goes back to 2, and a failed first load
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                toastL(e.getMessage());
            }
        });
    }

    protected void init() {

        initDatas();
        initViewOper();
    }

    public void initDatas() {

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        title.setText("售后中心");
        adapter = new BaceOrderListAdapter(orderList, getBaseContext(), new BaceOrderListAdapter.BackInterface() {
            @Override
            public void toDetail(int position, String ordersn) {
                // The order number reaches ShowCancelOrderActivity through the Application store
                // under "orderSn".
                Application.put("orderSn", ordersn);
                startActivity(ShowCancelOrderActivity.class);
            }
        });
        list.setAdapter(adapter);
        // The first load starts before the refresh listener is attached.
        loadData();
        initRefresh();

    }

    public void initViewOper() {


    }

    @Override
    protected void onDestroy() {
        unbindDrawables(list);
        adapter = null;
        // Nulling the list makes any pending runnable or network callback return early instead of
        // touching destroyed views.
        orderList = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
