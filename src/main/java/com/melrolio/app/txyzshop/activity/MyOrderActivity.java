/*
 * Shows a paged, pull-to-refresh list of the user's orders, filtered by a status read from the
 * Application store at startup, and carries out per-order actions: cancel or return, confirm
 * receipt, pay, apply for or view a refund, track shipping and one-key reorder. init reads the
 * title and status, builds the adapter over the shared orderList, fires the first loadData and
 * then hooks up the refresh layout. loadData appends each fetched page to orderList, while
 * pull-to-refresh, the UpOrderEvent subscriber and a successful payback all reset page to 1 and
 * clear the list first. onDestroy nulls orderList and adapter, which is why the asynchronous
 * callbacks check them before use.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.OrderAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.ConfirmOrderEvent;
import com.melrolio.app.txyzshop.event.LikeEvent;
import com.melrolio.app.txyzshop.event.UpOrderEvent;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.model.MyOrder;
import com.melrolio.app.txyzshop.model.OnekeyOrderBean;
import com.melrolio.app.txyzshop.model.OrderGetBackIdModelI;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.OrderStatus;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部订单界面
 */


public class MyOrderActivity extends BaseActivity implements OrderAdapter.OnOneKeyBuyListener {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.myorder_prlv)
    ListView myorder_prlv;
    @BindView(R.id.noData_tv)
    LinearLayout noData;
    @BindView(R.id.nodata_hint)
    TextView nodata_hint;
    @BindView(R.id.order_refush)
    TwinklingRefreshLayout refush;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * The same list instance is handed to OrderAdapter, so rows change only through this field
     * followed by notifyDataSetChanged; it is set to null in onDestroy.
     */
    public ArrayList<MyOrder> orderList = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * 1-based page number sent to the server; load-more raises it and a failed request lowers it
     * again.
     */
    private int page = 1;
    private MyOrderActivity activity;
    /**
     * Replaced in init by the value stored under "order_status", which may be null.
     */
    private String status = "all";

    @Override
    protected void initView() {
        init();
    }

    /**
     * Both handlers wait 500 ms and then start a request, and they close the refresh or load-more
     * indicator as soon as the request is sent rather than when it returns.
     */
    private void initRefresh() {
        refush.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable can fire after onDestroy has nulled the list, so it
                        // does nothing in that case.
                        if (orderList == null) return;
                        page++;
                        loadData();
                        refush.finishLoadmore();

                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (orderList == null) return;
                        page = 1;
                        // The list is cleared and redrawn before loading so the fresh page 1 is
                        // not appended after the old rows.
                        orderList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refush.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    /**
     * Fetches one page for the current page and status behind a loading dialog and appends it to
     * orderList, so callers must clear the list first when they want a fresh list.
     */
    private void loadData() {
        if (orderList == null) return;
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        // The page goes to the server as text, for example page 3 becomes "3".
        DataUtils.getOrderListData(page + "", status, new DataUtils.Get<ArrayList<MyOrder>>() {
            @Override
            public void Errors(Throwable ex) {
                loadingDialog.dismiss();
                // Undoes the load-more step: a failed move from page 2 to 3 sets page back to 2,
                // so the next pull asks for page 3 again, while page 1 is never decremented.
                if (page > 1) page--;
            }

            @Override
            public void Success(ArrayList<MyOrder> data) {
                loadingDialog.dismiss();
                // The reply can arrive after onDestroy has cleared these fields.
                if (orderList == null || adapter == null) return;
                orderList.addAll(data);
                adapter.notifyDataSetChanged();
                // The empty view depends on the whole list, so an empty later page keeps the
                // earlier rows on screen.
                if (orderList.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 取消订单
     */
    public void cancelOrder(final MyOrder order, final int positon) {

        //如果该订单为待收货，则进入退货流程
        if (order.getPay_status().equals("PAY_YES") && order.getOrder_status().equals("PAID_OFF")) {
            // A paid order in PAID_OFF state skips the reason dialog, and its sn is passed to
            // CancelGoodsActivity through the Application store.
            Application.put("RefoundOrderSn", order.getSn());
            startActivity(CancelGoodsActivity.class);
            return;
        }
        // The loading dialog is created here but shown only once the user confirms.
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        View dview = LayoutInflater.from(this).inflate(R.layout.link_dialog, null);//注意在这里需要用.inflate的形式进行获取控件
        dialog.setContentView(dview);
        final EditText text = (EditText) dview.findViewById(R.id.cancer_reason);
        Button ofcuess = (Button) dview.findViewById(R.id.ofcuess);
        Button dimiss = (Button) dview.findViewById(R.id.dismiss);
        TextView ordersn = (TextView) dview.findViewById(R.id.order_number);
        ordersn.setText("订单号:" + order.getSn());
        dimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ofcuess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                // A blank or whitespace-only reason closes both dialogs without a request, so the
                // user has to open the dialog again.
                if (text.getText().toString().trim().equals("")) {
                    dialog.dismiss();
                    loadingDialog.dismiss();
                    toastL("原因不可为空");
                    return;
                }
                DataUtils.cancelOrder(order.getSn(), text.getText().toString(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable ex) {
                        dialog.dismiss();
                        loadingDialog.dismiss();
                        toastL("取消订单失败,请重试！");
                    }

                    @Override
                    public void Success(ToCart data) {
                        dialog.dismiss();
                        loadingDialog.dismiss();
                        // The order's own OperateAllowable object is changed and then sent in the
                        // event, so the adapter row and the event share the same flags.
                        MyOrder.OperateAllowable operateAllowable = order.getOperateAllowable();
                        operateAllowable.setAllowCancel(false);
                        //通知订单列表进行更新
                        EventBus.getDefault().post(new ConfirmOrderEvent(true));
                        // updataOrder in this class subscribes to this event, so a successful
                        // cancel also reloads the list from page 1.
                        EventBus.getDefault().post(new UpOrderEvent(positon, operateAllowable, OrderStatus.getOrderStateStr("CANCELLED")));
                        toastL("成功取消订单！");
                    }
                });

            }
        });
        // Tapping outside does not close the dialog; only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * 确认收货
     *
     * @param order
     * @param positon
     */

    public void confrimGoods(final MyOrder order, final int positon) {

        // Work starts only when the user picks yes; no() leaves the order untouched.
        AndroidUtils.createDialog("请您确认收到货确再进行此操作，否则会有可能财货两空！", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(activity);
                loadingDialog.show();
                DataUtils.confirmOrder(order.getSn(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable ex) {
                        loadingDialog.dismiss();
                        toastL(ex.getMessage());
                    }

                    @Override
                    public void Success(ToCart data) {
                        loadingDialog.dismiss();
                        // Posted as sticky, so a LikeEvent subscriber that registers later still
                        // receives it.
                        EventBus.getDefault().postSticky(new LikeEvent(1));
                        AndroidUtils.show("确认收货成功!");
                        MyOrder.OperateAllowable operateAllowable = order.getOperateAllowable();
                        operateAllowable.setAllowRog(false);
                        //判断货到付款则订单状态应为ROG否则为COMPLETE
                        if (order.getPayment_type().equals("cod")) {
                            EventBus.getDefault().post(new UpOrderEvent(positon, operateAllowable, OrderStatus.getOrderStateStr("ROG")));
                        } else {
                            EventBus.getDefault().post(new UpOrderEvent(positon, operateAllowable, OrderStatus.getOrderStateStr("COMPLETE")));
                        }
                        EventBus.getDefault().post(new ConfirmOrderEvent(true));
                    }
                });
            }

            @Override
            public void no() {

            }
        });
    }

    /**
     * Registering first delivers any pending sticky UpOrderEvent at once, before the adapter
     * exists, which is why updataOrder checks adapter for null.
     */
    protected void init() {
        EventBus.getDefault().register(this);
        activity = this;
        //初始化训示语
        String stralTxt = (String) Application.get("order_title", true);

        // With no stored title, a generic empty message is shown and the title falls back to
        // "全部订单".
        if (stralTxt == null) {
            nodata_hint.setText("您暂时没有订单信息！");
            stralTxt = "全部订单";
        } else {
            nodata_hint.setText(stralTxt + "暂无数据！");
        }

        title_tv.setText(stralTxt);
        //初始化订单的状态
        status = (String) Application.get("order_status", true);
        // isComment is a static flag on OrderAdapter, so the last screen opened sets it for every
        // adapter instance; a null status sets it to false.
        if (status != null && status.equals("wait_comment")) {
            OrderAdapter.isComment = true;
        } else
            OrderAdapter.isComment = false;

        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        initDatas();
        initViewOper();
    }

    @Override
    protected int getLay() {
        return R.layout.order_list_act;
    }

    /**
     * The adapter is attached before loadData so that Success can notify it, and refresh handling
     * is hooked up only after the first load has started.
     */
    public void initDatas() {
        adapter = new OrderAdapter(activity, orderList);
        adapter.setOnOneKeyBuyListener(this);
        myorder_prlv.setAdapter(adapter);
        loadData();
        initRefresh();
    }

    public void initViewOper() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the fields that are nulled below.
        EventBus.getDefault().unregister(this);
        unbindDrawables(myorder_prlv);
        adapter = null;
        activity = null;
        orderList = null;
        super.onDestroy();
    }

    /**
     * 进行支付
     *
     * @param order
     */
    public void payment(MyOrder order) {
        // Payment data travels to PaymentSwitchActivity through three Application keys rather than
        // intent extras.
        Application.put("orderSn", order.getSn());
        Application.put("OrderId", order.getOrder_id());
        Application.put("orderPrice", order.getOrder_amount());
        startActivity(PaymentSwitchActivity.class);
    }


    /**
     * 申请返款
     *
     * @param order
     * @param position
     */
    public void returned(MyOrder order, int position) {
        // The position argument is not used; only the order sn is passed, as an intent extra.
        Intent intent = new Intent(this, CancelMoneyParentAcrivity.class);
        intent.putExtra("orderSn", order.getSn());
        pushActivity(intent);
    }

    /**
     * 查看返款情况
     *
     * @param back_id
     * @param order_id
     */
    public void showBack(int back_id, int order_id) {
        // The refund ids are passed through the Application store for ShowCancelOrderActivity.
        Application.put("backid", back_id);
        Application.put("backorderid", order_id);
        startActivity(ShowCancelOrderActivity.class);
    }

    /**
     * 查看物流信息
     *
     * @param ordersn
     */
    public void showExpress(String ordersn) {
        Intent intent = new Intent(this, DelyveryActivity.class);
        intent.putExtra("orderSn", ordersn);
        pushActivity(intent);
    }

    /**
     * 刷新订单
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataOrder(UpOrderEvent event) {
        // Sticky and delivered on the main thread; the event's position and state are ignored, and
        // the whole list is reloaded from page 1.
        orderList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 1;
        loadData();
    }

    /**
     * 申请退货后返点的提现
     *
     * @param model
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPayback(OrderGetBackIdModelI model) {
        // Removing the sticky event stops it from being delivered again the next time this screen
        // registers.
        EventBus.getDefault().removeStickyEvent(model);
        DataUtils.getPayBackMoney(model.getOrdersn(), new DataUtils.Get<MemberBranceModel>() {
            @Override
            public void Errors(Throwable ex) {
                toastL(ex.getMessage());
            }

            @Override
            public void Success(MemberBranceModel data) {
                // The reply can arrive after onDestroy has cleared the list.
                if (orderList == null) return;
                page = 1;
                orderList.clear();
                adapter.notifyDataSetChanged();
                loadData();
                refush.finishRefreshing();
                toastL("返点领取成功！");
            }
        });

    }

    @Override
    public void onOnkeyClick(String orderSn) {
        // Sends the order sn under "order_sn"; a toast appears only when result is 1, and every
        // other result or error gives no feedback.
        Map<String, Object> param = new HashMap<>();
        param.put("order_sn", orderSn);
        DataUtils.onKeyOrder(param, new DataUtils.Get<OnekeyOrderBean>() {
            @Override
            public void Success(OnekeyOrderBean data) {
                if (data.getResult() == 1) {
                    toastL("加入购物车成功！");
                }
            }

            @Override
            public void Errors(Throwable ex) {

            }
        });
    }
}
