/*
 * Shows one order's full details, fetched by the serial number passed in the intent, and offers
 * the actions the server allows on it. initView registers with EventBus and calls init, whose
 * initDatas reads the extras, calls loadData and sets up pull-to-refresh. Each successful load
 * replaces order and receipt, and showData then repaints every view and decides which action
 * buttons appear. The buttons either call DataUtils directly or hand values to other screens
 * through Application.put. Outcomes are reported as sticky EventBus events, and an UpOrderEvent or
 * RefreshOrderDetail reaching this screen makes it reload.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.ConfirmOrderEvent;
import com.melrolio.app.txyzshop.event.LikeEvent;
import com.melrolio.app.txyzshop.event.RefreshOrderDetail;
import com.melrolio.app.txyzshop.event.UpOrderEvent;
import com.melrolio.app.txyzshop.model.MyOrder;
import com.melrolio.app.txyzshop.model.Order;
import com.melrolio.app.txyzshop.model.Receipt;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.OrderStatus;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDatailActivity extends BaseActivity
{


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.mobile_tv)
    TextView mobile_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.sn_tv)
    TextView sn_tv;
    @BindView(R.id.createTime_tv)
    TextView createTime_tv;
    @BindView(R.id.payment_tv)
    TextView payment_tv;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.shippingTime_tv)
    TextView shippingTime_tv;

    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;

    @BindView(R.id.goodsAmount_tv)
    TextView goodsAmount_tv;
    @BindView(R.id.discount_tv)
    TextView discount_tv;

    @BindView(R.id.shippingAmount_tv)
    TextView shippingAmount_tv;
    @BindView(R.id.needPayMoney_tv)
    TextView needPayMoney_tv;
    @BindView(R.id.items_ll)
    LinearLayout items_ll;
    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.operation_ll)
    LinearLayout operation_ll;
    @BindView(R.id.payment_btn)
    Button payment_btn;
    @BindView(R.id.cancel_btn)
    Button cancel_btn;
    @BindView(R.id.express_btn)
    Button express_btn;
    @BindView(R.id.rog_btn)
    Button rog_btn;
    @BindView(R.id.viewReturned_btn)
    Button viewReturned_btn;
    @BindView(R.id.returned_btn)
    Button returned_btn;
    @BindView(R.id.Promotion)
    LinearLayout pre_ll;
    @BindView(R.id.bouns_pro)
    TextView bouns_pro;
    @BindView(R.id.free_ship)
    TextView free_ship;
    @BindView(R.id.full_money)
    TextView full_money;
    @BindView(R.id.pro_point)
    TextView pro_point;
    @BindView(R.id.proma_goods)
    TextView proma_goods;
    @BindView(R.id.order_scroll_refresh)
    TwinklingRefreshLayout order_prsv;
    @BindView(R.id.linearotehre) LinearLayout linearotehre;
    @BindView(R.id.othertishi)TextView othertishi;



    @BindView(R.id.mlin_addre)LinearLayout mlin_addre;
    @BindView(R.id.mlin_phone)LinearLayout mlin_phone;
    @BindView(R.id.mtxt_fp0) TextView mtxt_fp0;
    @BindView(R.id.mtxt_fp1) TextView mtxt_fp1;
    @BindView(R.id.mtxt_fp2)TextView mtxt_fp2;
    @BindView(R.id.mtxt_fp3)TextView mtxt_fp3;
    @BindView(R.id.mtxt_fp4)TextView mtxt_fp4;
    @BindView(R.id.mtxt_fp5)TextView mtxt_fp5;
    @BindView(R.id.mtxt_fp6)TextView mtxt_fp6;
    @BindView(R.id.mtxt_fp7)TextView mtxt_fp7;
    @BindView(R.id.mview_addre)View mview_addre;
    @BindView(R.id.mview_phone)View mview_phone;

    /**
     * 显示法返回金额的控件
     */
    @BindView(R.id.mtxt_backmoney)TextView mtxt_backmoney;
    @BindView(R.id.relative_backmoney)RelativeLayout relative_backmoney;




    private boolean orderChanged = false;



    /**
     * Stays empty when the intent has no "orderSn" extra; it is the key for every load, and
     * viewReturned parses it as an integer.
     */
    private String orderSn="";//订单编号

    /**
     * Parsed from the string extra "position"; stays -1 when absent and is forwarded unchanged in
     * each UpOrderEvent this screen posts.
     */
    private int position = -1;

    /**
     * Null until the first successful load; every click handler below reads it without a null
     * check.
     */
    private Order        order;

    /**
     * Rebuilt from the order's receipt fields on each successful load, just before showData reads
     * it.
     */
    private Receipt receipt;//发票信息

    /**
     * Fetched once in initDatas; the long-click on the serial number writes to it.
     */
    private ClipboardManager myClipboard;

    /**
     * Self reference set in initDatas, used as the context for dialogs created inside anonymous
     * listeners.
     */
    private OrderDatailActivity activity;


    @Override
    protected int getLay()
    {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initData()
    {
    }




    /**
     * Registration happens before the first load starts, so reload events are received from the
     * start; onDestroy undoes it.
     */
    @Override
    protected void initView()
    {
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void initOper()
    {

    }

    /**
     * Called at start, after each pull-to-refresh and on both subscribed events, so several
     * requests may be in flight. Whichever answers last wins, because each success overwrites
     * order and receipt and repaints everything.
     */
    private void loadData()
    {
        DataUtils.getOrderDetail(orderSn, new DataUtils.Get<Order>()
        {
            @Override
            public void Errors(Throwable e)
            {
                // On failure the whole refresh layout is hidden, so no partly filled order stays
                // on screen. A later successful load shows it again.
                if (order_prsv != null)
                    order_prsv.setVisibility(View.GONE);
                AndroidUtils.show(e.getMessage());
            }

            @Override
            public void Success(Order list)
            {
                // A reload, such as the one confirming receipt starts, can answer after the screen
                // has closed.
                if (isDestroyed())
                    return;
                order_prsv.setVisibility(View.VISIBLE);
                order = list;
                // A new Receipt each time, so no invoice field from an earlier load survives.
                // receipt_type is converted with StringUtil.string2int, and showData treats the
                // value 2 as a special invoice.
                receipt = new Receipt();
                receipt.setAddress(list.getData().getReceipt_address());
                receipt.setPhone(list.getData().getReceipt_phone());
                receipt.setType(StringUtil.string2int(list.getData().getReceipt_type()));
                receipt.setBankAccount(list.getData().getReceipt_bankAccount());
                receipt.setBank(list.getData().getReceipt_bank());
                receipt.setContent(list.getData().getReceipt_content());
                receipt.setDuty(list.getData().getDuty_invoice());
                receipt.setTitle(list.getData().getReceipt_title());
                showData();
            }
        });
    }
    //退货
    public void returned(Order.DataBean.OrderSkuVo orderItemListBean ){
        Application.put("RefoundOrderSn", order.getData().getSn());
        Application.put("RefoundSkuid", orderItemListBean.getProduct_id() + "");
        startActivity(CancelGoodsActivity.class);
    }
    /**
     * Runs after every load, so it must reset each view it touches, not just fill in new values:
     * the item list is cleared, and each button and optional row is explicitly shown or hidden.
     */
    private void showData()
    {
        sn_tv.setText(order.getData().getSn());
        status_tv.setText(order.getData().getOrder_status_text());

        // Replaces any listener set by an earlier load. The text copied is what the view currently
        // shows, trimmed.
        sn_tv.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                ClipData myClip;
                String text = sn_tv.getText().toString().trim();
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);
                toastL("订单号已复制");
                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling may still run.
                return false;
            }
        });

        mobile_tv.setText(order.getData().getShip_mobile());

        name_tv.setText(order.getData().getShip_name());
        address_tv.setText(order.getData().getShipRegionString() + " " + order.getData().getShip_addr());

        // Without this, every reload would append a second copy of all item rows.
        items_ll.removeAllViews();
        if (order.getData().getOrderSkuList() != null && order.getData().getOrderSkuList().size() > 0)
        {
            // -2 is WRAP_CONTENT, used for both width and height of each row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            for (int i = 0; i < order.getData().getOrderSkuList().size(); i++)
            {
                final Order.DataBean.OrderSkuVo orderItemListBean = order.getData().getOrderSkuList().get(i);

                // Inflated with no parent, so the row gets its layout params from the addView call
                // at the end of the loop.
                android.widget.RelativeLayout layout = (android.widget.RelativeLayout) getLayoutInflater().inflate(R.layout.item_order_detail_item, null);
                ImageView thumbnail_iv = (ImageView) layout.findViewById(R.id.thumbnail_iv);
                // This local shadows the name_tv field; inside the loop it is the row's own name
                // view.
                android.widget.TextView name_tv = (android.widget.TextView) layout.findViewById(R.id.name_tv);
                android.widget.TextView price_tv = (android.widget.TextView) layout.findViewById(R.id.price_tv);
                Button returned_btn=(Button) layout.findViewById(R.id.returned_btn);
                Glide.with(this).load(orderItemListBean.getGoods_image()).crossFade()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_error)
                        .into(thumbnail_iv);

                name_tv.setText(orderItemListBean.getName());

                TextView number_tv = (TextView) layout.findViewById(R.id.number_tv);

                // An item with num 3 and spec string "500g" shows "x3   500g".
                number_tv.setText("x" + orderItemListBean.getNum() + "   " + orderItemListBean.getSpecString());
                TextView gg = (TextView) layout.findViewById(R.id.name_ge);
                TextView cj = (TextView) layout.findViewById(R.id.name_cj);
                TextView guige = (TextView) layout.findViewById(R.id.name_guige);
                gg.setText(orderItemListBean.getProduct_sn());
                cj.setText(orderItemListBean.getStandard());
                guige.setText(orderItemListBean.getManufacturer());
                // Two decimals, so a price of 12.5 shows as "￥12.50".
                price_tv.setText(String.format("￥%.2f", orderItemListBean.getPurchase_price()));
                Log.e("debugger","===="+order.getData().getOrder_status());
                Log.e("debugger","===="+order.getData().getOrder_status());
                Log.e("debugger","===="+order.getData().getService_status());
                // The return button appears only when the order status is "ROG", the item allows a
                // service request and the order's service status is "NOT_APPLY". Each row's
                // listener captures its own final item, so a tap returns that row's product.
                if(order.getData().getOrder_status().equals("ROG")
                        &&orderItemListBean.isAllowApplyService()&&
                        order.getData().getService_status().equals("NOT_APPLY")){
                    returned_btn.setVisibility(View.VISIBLE);
                    returned_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //退货
                           returned(orderItemListBean);
                        }
                    });
                }else {
                    returned_btn.setVisibility(View.GONE);
                }
                items_ll.addView(layout, lp);
            }
        }

        payment_tv.setText(order.getData().getPayment_method_name());
        // A null logistics name shows a fixed not-shipped label instead.
        shipping_tv.setText(order.getData().getLogi_name() == null ? "未发货" : order.getData().getLogi_name());
        // The shipping image is shown only for "SHIP_YES".
        boolean flag = order.getData().getShip_status().equals("SHIP_YES");
        shipping_iv.setVisibility(flag ? View.VISIBLE : View.GONE);
        // An empty ship time falls back to a fixed label.
        if(!AndroidUtils.isEmpty(order.getData().getShip_time_str()))shippingTime_tv.setText(order.getData().getShip_time_str());
        else shippingTime_tv.setText("任意时间");

        // The rebate string is parsed only to test it against zero, and its raw text is then shown
        // with a 元 suffix. For example "0" hides the row, while "5.5" shows "5.5元".
        if(order.getData().getRebate_price()!=null&&(StringUtil.stringTodouble(order.getData().getRebate_price())>0)){
            relative_backmoney.setVisibility(View.VISIBLE);
            mtxt_backmoney.setText(order.getData().getRebate_price()+"元");
        }else{
            relative_backmoney.setVisibility(View.GONE);
        }

        if (receipt != null){
         // Type 2 shows the address and phone rows and their separators. Any other value hides
         // them, but the title, tax, bank and content fields are filled either way.
         if(receipt.getType()==2){
                mtxt_fp0.setText("专票");
                mview_addre.setVisibility(View.VISIBLE);
                mview_phone.setVisibility(View.VISIBLE);
                mlin_addre.setVisibility(View.VISIBLE);
                mlin_phone.setVisibility(View.VISIBLE);
            }else {
             mtxt_fp0.setText("普票");
             mview_addre.setVisibility(View.GONE);
             mview_phone.setVisibility(View.GONE);
             mlin_addre.setVisibility(View.GONE);
             mlin_phone.setVisibility(View.GONE);
            }
            mtxt_fp1.setText(receipt.getTitle());
            mtxt_fp2.setText(receipt.getDuty_invoice());
            mtxt_fp3.setText(receipt.getAddress());
            mtxt_fp4.setText(receipt.getPhone());
            mtxt_fp5.setText(receipt.getBank());
            mtxt_fp6.setText(receipt.getBankAccount());
            mtxt_fp7.setText(receipt.getContent());
        }

        // All four amounts use two decimals with a ￥ prefix.
        goodsAmount_tv.setText(String.format("￥%.2f",order.getData().getGoods_price()));
        discount_tv.setText(String.format("￥%.2f", order.getData().getDiscount_price()));
        shippingAmount_tv.setText(String.format("￥%.2f",order.getData().getShipping_price()));
        needPayMoney_tv.setText(String.format("￥%.2f",order.getData().getOrder_price()));
        createTime_tv.setText("下单时间："+ AndroidUtils.toString(order.getData().getCreate_time(),"yyyy-MM-dd HH:mm:ss"));

        // The action bar starts hidden, and each of the button blocks below re-shows it when it
        // makes its button visible. So it appears only if at least one action is available.
        operation_ll.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(order.getData().getBalance_deduction()))
        {
            linearotehre.setVisibility(View.VISIBLE);
            othertishi.setText(order.getData().getBalance_deduction());
        } else
        {
            linearotehre.setVisibility(View.GONE);
        }
        // Whether confirm-receipt is offered comes only from the server's allowance flag, not from
        // the status strings.
        boolean fa = order.getData().getOperateAllowable().isAllowRog();


        viewReturned_btn.setVisibility(View.GONE);
        if (!fa)
            rog_btn.setVisibility(View.GONE);
        else
        {
            rog_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }

        // The tracking button is shown for any ship status other than "SHIP_NO".
        if (order.getData().getShip_status().equals("SHIP_NO"))
            express_btn.setVisibility(View.GONE);
        else
        {
            express_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }

        boolean f = order.getData().getOperateAllowable().isAllowPay();
        if (!f)
            payment_btn.setVisibility(View.GONE);
        else
        {
            payment_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }

        // The cancel button also serves as the refund button. When cancelling is not allowed but
        // the pay status is "PAY_YES", the order status is "PAID_OFF" and the service status is
        // "NOT_APPLY", it is still shown, and cancel() then sends the user down the refund path.
        boolean ff = order.getData().getOperateAllowable().isAllowCancel();
        if (!ff)
        {
            cancel_btn.setVisibility(View.GONE);
            if (order.getData().getPay_status().equals("PAY_YES")
                &&order.getData().getOrder_status().equals("PAID_OFF")
                    &&order.getData().getService_status().equals("NOT_APPLY"))
            {
                //开启退款
                cancel_btn.setVisibility(View.VISIBLE);
                operation_ll.setVisibility(View.VISIBLE);
            }
        } else
        {
            //开启取消订单
            cancel_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Result 1 is set only when orderChanged is true; otherwise the screen closes without setting
     * a result.
     */
    @OnClick(R.id.back_iv)
    void back()
    {
        if (orderChanged)
            setResult(1);
        popActivity();
    }

    /**
     * The refund branch checks only pay status and order status, not service status, and passes
     * just the order serial.
     */
    @OnClick(R.id.cancel_btn)
    void cancel()
    {
        //已支付的订单走退款流程
        if(order.getData().getPay_status().equals("PAY_YES")&&
                order.getData().getOrder_status().equals("PAID_OFF")){
            Application.put("RefoundOrderSn", order.getData().getSn());
            startActivity(CancelGoodsActivity.class);
        }else {
            // A fresh loading dialog and input dialog are built on each tap.
            final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.link_dialog, null);
            dialog.setContentView(dialogView);
            final EditText editText = ((EditText) dialogView.findViewById(R.id.cancer_reason));
            Button bt_post = (Button) dialogView.findViewById(R.id.ofcuess);
            Button dismiss = (Button) dialogView.findViewById(R.id.dismiss);
            TextView order_number = ((TextView) dialogView
                    .findViewById(R.id.order_number));
            order_number.setText("订单号:" + order.getData().getSn());
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bt_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog.show();
                    // The loading dialog is shown and then dismissed at once when the reason is
                    // blank. Whitespace-only input counts as blank because of the trim, but valid
                    // input is sent untrimmed.
                    if (editText.getText().toString().trim().equals("")) { // 如果输入框中为空
                        loadingDialog.dismiss();
                        toastL("取消订单原因不可为空");
                        return;
                    }
                    // 发送
                    DataUtils.cancelOrder(order.getData().getSn(),
                            editText.getText().toString(),
                            new DataUtils.Get<ToCart>() {
                                @Override
                                public void Errors(Throwable e) {
                                    loadingDialog.dismiss();
                                    toastL("取消订单失败，请重试！");
                                }

                                @Override
                                public void Success(ToCart m) {
                                    loadingDialog.dismiss();
                                    dialog.dismiss();
                                    // Changes the order's own OperateAllowable in place and sends
                                    // that same object in the UpOrderEvent. This activity also
                                    // subscribes to UpOrderEvent, so the post makes it reload its
                                    // own details too.
                                    MyOrder.OperateAllowable operateAllowable = order.getData().getOperateAllowable();
                                    operateAllowable.setAllowCancel(false);
                                    //修改UI界面
                                    EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                                    EventBus.getDefault().postSticky(new UpOrderEvent(position, operateAllowable, OrderStatus.getOrderStateStr("CANCELLED")));
                                    toastL("订单取消成功");
                                }
                            });
                }
            });
            // Only the dismiss button or a successful cancel closes the dialog; taps outside it do
            // nothing.
            dialog.setCanceledOnTouchOutside(false);// 点击外部不可dismiss
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    protected void init()
    {
        initDatas();
        initViewOper();
    }

    /**
     * The "position" extra arrives as a string and is parsed with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException here.
     */
    public void initDatas(){
        activity = this;
        if(getIntent()!=null){
            if(getIntent().getStringExtra("position")!=null){
                position=Integer.parseInt(getIntent().getStringExtra("position"));
            }
            if(getIntent().getStringExtra("orderSn")!=null){
                orderSn=getIntent().getStringExtra("orderSn");
            }
        }


        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("订单详情");
        // The first load starts before the refresh listener is attached; the listener only affects
        // later pulls.
        loadData();

        // Load-more is switched off, leaving pull-to-refresh as the only gesture.
        order_prsv.setEnableLoadmore(false);
        order_prsv.setOnRefreshListener(new RefreshListenerAdapter()
        {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout)
            {
                // Waits 500 ms on a new Handler before reloading and ending the refresh animation.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        loadData();
                        order_prsv.finishRefreshing();
                    }
                }, 500);
            }
        });
    }
    public void initViewOper(){

    }
    /**
     * PaymentSwitchActivity gets the serial, order id and order price through Application.put
     * under these keys, not through the intent.
     */
    @OnClick(R.id.payment_btn)
    void payment()
    {
        Application.put("orderSn", order.getData().getSn());
        Application.put("OrderId",order.getData().getOrder_id());
        Application.put("orderPrice", order.getData().getOrder_price());
        startActivity(PaymentSwitchActivity.class);

    }


    /**
     * Nothing happens until the user accepts the warning dialog; choosing no does nothing.
     */
    @OnClick(R.id.rog_btn)
    void rog()
    {

        AndroidUtils.createDialog("请您确认收到货确再进行此操作，否则会有可能财货两空！", activity, new AndroidUtils.DialogInterface()
        {
            @Override
            public void yes()
            {
                final MyDialog alertDialog = AndroidUtils.createLoadingDialog(activity);
                alertDialog.show();
                // The server confirmation is sent with the order serial only.
                DataUtils.confirmOrder(order.getData().getSn(), new DataUtils.Get<ToCart>()
                {
                    @Override
                    public void Errors(Throwable e)
                    {
                        alertDialog.dismiss();
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(ToCart m)
                    {
                        alertDialog.dismiss();
                        AndroidUtils.show("确认收货成功!");
                        EventBus.getDefault().postSticky(new LikeEvent(1));
                        MyOrder.OperateAllowable allowable = order.getData().getOperateAllowable();
                        allowable.setAllowRog(false);

                        // A "cod" order gets the ROG status text in the UpOrderEvent; every other
                        // payment type gets COMPLETE.
                        if(order.getData().getPayment_type().equals("cod")){
                            EventBus.getDefault().postSticky(new UpOrderEvent(position,allowable, OrderStatus.getOrderStateStr("ROG")));
                        }else {
                            EventBus.getDefault().postSticky(new UpOrderEvent(position,allowable, OrderStatus.getOrderStateStr("COMPLETE")));
                        }

                        EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                        // The screen closes right after posting. The reload that the UpOrderEvent
                        // triggers here may still answer later, which the destroyed check in
                        // loadData's success callback handles.
                        popActivity();
                    }
                });

            }

            @Override
            public void no()
            {

            }

        });

    }

    /**
     * The shipping text and the tracking button both open the delivery screen, passing the serial
     * as the "orderSn" extra.
     */
    @OnClick({R.id.shipping_tv, R.id.express_btn})
    void shipping()
    {

        Intent intent = new Intent(this, DelyveryActivity.class);
        intent.putExtra("orderSn", order.getData().getSn());
        pushActivity(intent);
    }


    /**
     * The event's contents are ignored; any UpOrderEvent, including the ones this screen posts
     * itself, just triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataThis(UpOrderEvent event)
    {
        loadData();
    }

    /**
     * Likewise reloads without reading the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataThis(RefreshOrderDetail refreshOrderDetail)
    {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching this instance once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Hands ShowCancelOrderActivity a fixed -1 and the order serial parsed as an integer. A serial
     * that is not numeric makes Integer.valueOf throw NumberFormatException.
     */
    @OnClick(R.id.viewReturned_btn)
    void viewReturned(){
        Application.put("backid",-1);
        Application.put("backorderid",Integer.valueOf(orderSn));
        startActivity(ShowCancelOrderActivity.class);
    }
}
