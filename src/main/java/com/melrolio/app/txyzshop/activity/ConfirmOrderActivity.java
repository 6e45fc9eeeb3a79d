/*
 * Runs the order-confirmation screen. It reads the cart snapshot stored in Application, then shows
 * goods thumbnails, the default delivery address, coupons, price totals, the payment method and
 * the invoice, and submits the order. Server calls return through DataUtils callbacks. Several
 * results come back as sticky EventBus events that this activity also posts to itself; for
 * example, PushBonusEvent reaches updateBonus, which reloads the totals. Screens it opens exchange
 * data through Application key-value entries and the @Subscribe handlers. Submitting checks the
 * address, payment and invoice, commits the order, refreshes the cart count, and then opens a
 * success screen, a payment screen or a failure dialog.
 */
package com.melrolio.app.txyzshop.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.melrolio.app.txyzshop.event.CartSumEvent;
import com.melrolio.app.txyzshop.event.CartUpdataEvent;
import com.melrolio.app.txyzshop.event.ConfirmOrderEvent;
import com.melrolio.app.txyzshop.event.PaySecectEvent;
import com.melrolio.app.txyzshop.event.PushAddressData;
import com.melrolio.app.txyzshop.event.PushBonusEvent;
import com.melrolio.app.txyzshop.event.UpdataOrder;
import com.melrolio.app.txyzshop.model.AdressDefault;
import com.melrolio.app.txyzshop.model.Bonus;
import com.melrolio.app.txyzshop.model.CartDto;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.CheckoutModel;
import com.melrolio.app.txyzshop.model.Order;
import com.melrolio.app.txyzshop.model.OrderCreateErrorGoods;
import com.melrolio.app.txyzshop.model.PayShipBean;
import com.melrolio.app.txyzshop.model.Payment;
import com.melrolio.app.txyzshop.model.Receipt;
import com.melrolio.app.txyzshop.model.RectiptMode;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.model.Total;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.OrderErrorDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import rx.Observer;

/**
 * DefaultLocale is suppressed because the prices and counts are formatted with String.format
 * without an explicit Locale.
 */
@SuppressLint({"DefaultLocale"})
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    // address_rl and emptyAddress_rl are toggled by setAddress and by the address error path, so
    // after either one only one of them is visible.
    @BindView(R.id.address_rl)
    RelativeLayout address_rl;
    @BindView(R.id.emptyAddress_rl)
    RelativeLayout emptyAddress_rl;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.mobile_tv)
    TextView mobile_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.goodsCount_tv)
    TextView goodsCount_tv;
    @BindView(R.id.goodsList_ll)
    LinearLayout goodsList_ll;
    @BindView(R.id.couponCount_tv)
    TextView couponCount_tv;
    @BindView(R.id.coupon_tv)
    TextView coupon_tv;
    @BindView(R.id.totalAmount_tv)
    TextView totalAmount_tv;
    @BindView(R.id.shippingAmount_tv)
    TextView shippingAmount_tv;
    @BindView(R.id.DisAmount_tv)
    TextView DisAmount_tv;
    @BindView(R.id.amount_tv)
    TextView amount_tv;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.paymentName_tv)
    TextView paymentName_tv;
    @BindView(R.id.shippingTime_tv)
    TextView shippingTime_tv;
    @BindView(R.id.dispoint_lay)
    RelativeLayout dispoint_lay;
    @BindView(R.id.Dispoint_tv)
    TextView dispoint_tv;

    //选中的送货地址
    private AdressDefault.DataBean seleteAddress;
    // Zero means no address has been chosen, and submitOrder refuses to submit while it is zero.
    private int addressId;
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<>();
    // Defaults to the first entry of paymentList in initPayShip and is replaced by loadPayShip;
    // submitOrder reads both its client type and its method id.
    private Payment.PaymentMethodVo selectPay;
    // Stays null when no CartDto is stored; showGoods then shows nothing.
    private ArrayList<CartModel> orderData;
    //收货人时间
    private int shippingTime = 0;
    // Indexed by shippingTime, which loadPayShip clamps to 0..2; the chosen label text is what
    // commitOrder sends.
    private String[] shippingTimeArray = {"任意时间", "仅工作日", "仅休息日"};
    //发票信息
    private Receipt receipt = new Receipt(0, "", "");
    // Null until getBonusInfo succeeds; updateBonus checks for null because a sticky event can
    // arrive before that.
    private Bonus bonusList;
    private static final String TAG = "ConfirmOrderActivity";
    public static final String DATA_EXTRA = "DATA_EXTRA";
    @BindView(R.id.receiptType_tv)
    TextView receiptType_tv;
    @BindView(R.id.receiptTitle_tv)
    TextView receiptTitle_tv;
    @BindView(R.id.receiptContent_tv)
    TextView receiptContent_tv;


    // Registration comes first, so any sticky events already posted are delivered during register,
    // before init has loaded anything.
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void initOper() {

    }

    protected void init() {
        CartDto dto = (CartDto) Application.get("CartDto", true);
        if (dto != null)
            orderData = dto.getCartVoList();
        // Goods, address and coupons load first; initPayShip then picks the default payment
        // method.
        initDatas();
        initPayShip();
    }

    private void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("填写订单");
        shippingTime_tv.setText(shippingTimeArray[shippingTime]);
        showGoods();
        showAddress();
        // On success, useBonus posts a PushBonusEvent whose handler calls initMoney. On error, no
        // event is posted, so initMoney is called here directly, and the totals load either way.
        DataUtils.getBonusInfo(new DataUtils.Get<Bonus>() {
            @Override
            public void Errors(Throwable e) {
                AndroidUtils.show("优惠券获取失败！");
                initMoney();
            }

            @Override
            public void Success(Bonus data) {
                bonusList = data;
                showBonus(bonusList.getDefautBonusBean());
                useBonus(bonusList.getDefautBonusBean());
            }
        });
    }

    // Reloads the invoice each time the screen comes to the foreground, for example after
    // returning from InvoiceNewActivity.
    @Override
    protected void onResume() {
        super.onResume();
        findReceipt();
    }

    private void initMoney() {
        // Fills the price rows from the server totals. For example, goods 12.5, freight 0 and
        // discount 3 display as "+12.50", "+0.00" and "-3.00". An exchange_point of 0 hides the
        // points row, and 15 shows "+15".
        DataUtils.getOrderPrice(new DataUtils.Get<Total>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(Total datas) {

                if (datas.getData().getExchange_point() == 0) {
                    dispoint_lay.setVisibility(View.GONE);
                } else {
                    dispoint_lay.setVisibility(View.VISIBLE);
                    dispoint_tv.setText(String.format("+%d", datas.getData().getExchange_point()));

                }
                amount_tv.setText(String.format("%.2f", datas.getData().getTotal_price()));
                totalAmount_tv.setText(String.format("+%.2f", datas.getData().getGoods_price()));
                shippingAmount_tv.setText(String.format("+%.2f", datas.getData().getFreight_price()));
                DisAmount_tv.setText(String.format("-%.2f", datas.getData().getDiscount_price()));
            }
        });
    }

    // Only the online method ("online", id 1) is added to the list, so it becomes selectPay.
    // submitOrder sends id 1 with a nonzero total to PaymentSwitchActivity.
    private void initPayShip() {
        paymentList = new ArrayList<>();
        Payment.PaymentMethodVo paymentMethodVo1 = new Payment.PaymentMethodVo();
        paymentMethodVo1.setMethod_name("在线支付");
        paymentMethodVo1.setClient_type("online");
        paymentMethodVo1.setMethod_id(1);
        Payment.PaymentMethodVo paymentMethodVo3 = new Payment.PaymentMethodVo();
        paymentMethodVo3.setMethod_name("货到付款");
        paymentMethodVo3.setClient_type("cod");
        paymentMethodVo3.setMethod_id(3);
        Payment.PaymentMethodVo paymentMethodVo2 = new Payment.PaymentMethodVo();
        paymentMethodVo2.setMethod_name("线下支付");
        paymentMethodVo2.setClient_type("offline");
        paymentMethodVo2.setMethod_id(2);

        paymentList.add(paymentMethodVo1);
        if (paymentList.size() > 0)
            selectPay = paymentList.get(0);
        showPaymentShipping();
    }

    // Records the address id both in Application under "addId" and in the fields that submitOrder
    // checks.
    private void setAddress(AdressDefault.DataBean dataBean) {
        Application.put("addId", dataBean.getAddr_id());
        seleteAddress = dataBean;
        addressId = dataBean.getAddr_id();
        emptyAddress_rl.setVisibility(View.GONE);
        address_rl.setVisibility(View.VISIBLE);
        name_tv.setText(dataBean.getName());
        // Falls back to the landline number when the mobile number is empty.
        if (!AndroidUtils.isEmpty(dataBean.getMobile()))
            mobile_tv.setText(dataBean.getMobile());
        else
            mobile_tv.setText(dataBean.getTel());
        // Joins province, city, region, town and street with single spaces.
        address_tv.setText(String.format("%s %s %s %s %s", dataBean.getProvince(), dataBean.getCity(), dataBean.getRegion(), dataBean.getTown(), dataBean.getAddr()));
    }

    // On error, clears the address state and shows the add-address prompt. A null success body
    // clears the state but leaves the views as they were.
    private void showAddress() {
        DataUtils.getDefaultAddress(new DataUtils.Get<AdressDefault>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                Application.put("addId", null);
                seleteAddress = null;
                addressId = 0;
                emptyAddress_rl.setVisibility(View.VISIBLE);
                address_rl.setVisibility(View.GONE);
            }

            @Override
            public void Success(AdressDefault data) {
                if (data == null) {
                    Application.put("addId", null);
                    seleteAddress = null;
                    addressId = 0;
                    return;
                }
                setAddress(data.getData());
            }
        });
    }

    // Called only after bonusList is assigned. Count is the coupon list size, or 0 when the list
    // is null, so three coupons show "3张可用". A non-null bonusBean shows its amount, e.g. 5 shows
    // "已抵用5.00元".
    private void showBonus(Bonus.DataBean bonusBean) {
        int count = 0;
        if (bonusList.getData() != null && bonusList.getData().size() != 0)
            count = bonusList.getData().size();
        couponCount_tv.setText(String.format("%d张可用", count));
        if (bonusBean != null) {
            coupon_tv.setText(String.format("已抵用%.2f元", bonusBean.getType_money()));
        } else {
            coupon_tv.setText("未使用");
        }
    }

    private void showGoods() {
        if (orderData == null || orderData.size() <= 0)
            return;
        // Products from every cart group are flattened into one list, so the count covers all
        // groups.
        ArrayList<CartModel.ProductListBean> all_goods_list = new ArrayList<>();
        for (CartModel data : orderData) {
            all_goods_list.addAll(data.getProductList());
        }

        int count = 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtils.dp2px(this, 70), AndroidUtils.dp2px(this, 70));
        params.setMargins(AndroidUtils.dp2px(this, 10), 0, 0, 0);
        // Each thumbnail takes 70dp plus a 10dp left margin, i.e. 80dp, after 130dp is reserved. A
        // 360dp-wide screen gives (360-130)/80 = 2 thumbnails by integer division.
        int size = (AndroidUtils.px2dp(this, Application.SCREEN_WIDTH) - 130) / 80;
        for (CartModel.ProductListBean cartDtoData : all_goods_list) {
            if (count >= size)
                break;
            ImageView imageView = new ImageView(this);
            imageView.setPadding(4, 4, 4, 4);
            imageView.setBackgroundResource(R.drawable.bg_thumbnail);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.image_error));
            goodsList_ll.addView(imageView, params);
            Glide.with(this).load(cartDtoData.getGoods_image()).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(imageView);
            count++;
        }
        // When some products did not fit, an "and so on" image is appended after the thumbnails.
        if (count < all_goods_list.size()) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.CENTER;
            imageView.setPadding(20, 0, 0, 0);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.andsoon));
            goodsList_ll.addView(imageView, params1);
        }
        // Shows the full product count, not the number of thumbnails drawn.
        goodsCount_tv.setText(String.format("共%d件", all_goods_list.size()));
    }

    private void showPaymentShipping() {
        if (selectPay != null)
            paymentName_tv.setText(selectPay.getMethod_name());
    }
    //页面回退
    @OnClick(R.id.back_iv)
    void back() {
        // Only the confirm button leaves the screen; cancel keeps the order in progress.
        AndroidUtils.createDialog("确认退出么，优惠不等人哟！", ConfirmOrderActivity.this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }
    //使用优惠卷
    private void useBonus(Bonus.DataBean dataBean) {

        // With no coupon, a zero-amount event still goes out, so updateBonus sets the coupon label
        // and reloads the totals.
        if (dataBean == null) {
            EventBus.getDefault().postSticky(new PushBonusEvent(0));
        } else {
            // Applies the coupon on the server by store id and bonus id; the outcome always
            // returns through a PushBonusEvent.
            DataUtils.API_SERVICE.useBouns(dataBean.getStore_id(), dataBean.getBonus_id())
                    .compose(ThreadFromUtils.defaultSchedulers())
                    .subscribe(new Observer<RestfulShell<Void>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            EventBus.getDefault().postSticky(new PushBonusEvent(0));
                        }

                        @Override
                        public void onNext(RestfulShell<Void> voidRestfulShell) {
                            // A result of 1 marks this coupon as checked, both on the passed bean
                            // and on the matching entries in bonusList, before its amount is
                            // posted.
                            if (voidRestfulShell.getResult() == 1) {
                                dataBean.setCheck(true);
                                setBonusCheck(dataBean.getBonus_id());
                                EventBus.getDefault().postSticky(new PushBonusEvent(dataBean.getType_money()));
                            } else {
                                // Any other result, like the error path above, posts zero, so the
                                // label falls back to "未使用" or "无可用".
                                EventBus.getDefault().postSticky(new PushBonusEvent(0));
                            }
                        }
                    });
        }
    }
    //设置优惠卷的选中状态
    private void setBonusCheck(int bouns) {
        // Sets every entry with that id to checked but never unchecks other entries.
        if (bonusList.getData() != null) {
            for (Bonus.DataBean dataBean : bonusList.getData()) {
                if (dataBean != null && dataBean.getBonus_id() == bouns) {
                    dataBean.setCheck(true);
                }
            }
        }
    }
    //订单的支付方式和物流信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadPayShip(PaySecectEvent paySecectEvent) {
        // Applies the payment method and delivery-time choice delivered by the event.
        selectPay = paySecectEvent.getPay();
        shippingTime = paySecectEvent.getShippingTime();
        // Out-of-range indexes fall back to 0 ("任意时间"), so 5 or -1 cannot overflow
        // shippingTimeArray.
        if (shippingTime < 0 || shippingTime > 2)
            shippingTime = 0;
        paymentName_tv.setText(paySecectEvent.getPay().getMethod_name());
        shippingTime_tv.setText(shippingTimeArray[shippingTime]);

    }

    @Override
    public void onBackPressed() {
        // Same confirmation as the back arrow, so the system back key cannot skip it.
        AndroidUtils.createDialog("确认退出么，优惠不等人哟！", ConfirmOrderActivity.this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }

    //选择地址
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void selectAddress(PushAddressData dataBean) {
        // The server first records the chosen address for the order; the views and totals update
        // only when that succeeds, since freight may depend on it.
        DataUtils.setOrderAddress(dataBean.getDataBean().getAddr_id(), new DataUtils.Get<RestfulShell<Void>>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(RestfulShell<Void> data) {
                setAddress(dataBean.getDataBean());
                initMoney();
            }
        });
        // The sticky event is removed right after the request starts, without waiting for the
        // reply, so the same choice is not replayed at the next registration.
        EventBus.getDefault().removeStickyEvent(dataBean);
    }

    //查看商品
    @OnClick(R.id.goodsItem_lay)
    void selectGoods() {
        // Hands the full cart groups to OrderListActivity through Application.
        Application.put("orderData", orderData);
        startActivity(OrderListActivity.class);
    }
    //选择支付方式
    @OnClick(R.id.payShipmentItem_lay)
    void selectPayment() {
        // Choosing a payment method requires an address first. The current choice, the list and
        // the labels go through Application as a PayShipBean.
        if (seleteAddress == null) {
            toastL("请先添加收货地址！");
        } else {
            Application.put("PayShipData", new PayShipBean(selectPay, shippingTime, paymentList, shippingTimeArray));
            Intent intent = new Intent(ConfirmOrderActivity.this, PayShipActivity.class);
            pushActivity(intent);
        }
    }
    //提交订单
    @OnClick(R.id.order_tv)
    void submitOrder() {
        // Checks run in order (address, then payment, then invoice), and only the first failure is
        // shown.
        if (addressId == 0) {
            toastL("请选择收货地址！");
            return;
        }
        if (selectPay == null) {
            toastL("请选择支付方式！");
            return;
        }

        if (receipt == null || receipt.getType() == 0) {
            toastL("请填写发票信息！");
            return;
        }
        // The loading indicator opened here is closed in both the commit error path and the
        // cart-count callback.
        txyzshopLoadShow();
        // Empty-string concatenation turns the client type and address id into strings; the
        // delivery time is sent as its label text.
        DataUtils.commitOrder("" + selectPay.getClient_type(), "" + addressId, shippingTimeArray[shippingTime], remark_et.getText().toString(), receipt, new DataUtils.Get<RestfulShell<Object>>() {

            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(final RestfulShell<Object> data) {
                // The cart count is refetched after every commit reply, so the cart badge matches
                // what the server removed.
                DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart cart) {
                        txyzshopLoadDismiss();
                        if (data.getResult() == 1) {
                            // The generic payload is serialized back to JSON and parsed as a
                            // CheckoutModel to get typed fields.
                            CheckoutModel checkoutModel = new Gson().fromJson(new Gson().toJson(data.getData()), CheckoutModel.class);
                            if (cart != null)
                                EventBus.getDefault().postSticky(new CartSumEvent(cart.getCount()));
                            EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                            EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                            Log.d("pjb", "selectPay.getMethod_id()===========================" + selectPay.getMethod_id());
                            Log.d("pjb", "checkoutModel.getPrice_detail().getTotal_price()===========================" + checkoutModel.getPrice_detail().getTotal_price());
                            // Cash on delivery (3), offline payment (2) and a zero total all skip
                            // online payment and go straight to the success screen with the total.
                            if (selectPay.getMethod_id() == 3||selectPay.getMethod_id() == 2||checkoutModel.getPrice_detail().getTotal_price()==0) {
                                Order order=new Order();
                                Order.DataBean dataBean=new Order.DataBean();
                                dataBean.setOrder_price(checkoutModel.getPrice_detail().getTotal_price());
                                order.setData(dataBean);
                                Intent intent = new Intent(ConfirmOrderActivity.this, PaySuccessActivity.class);
                                intent.putExtra("order",order);
                                intent.putExtra("payment",selectPay);
                                intent.putExtra("typeid",0);
                                startActivity(intent);
                                ConfirmOrderActivity.this.finish();
                            } else {
                                // The trade number, the checkout's member id (under "OrderId") and
                                // the total are passed through Application for the payment screen.
                                Application.put("TradeSn", checkoutModel.getTrade_sn());
                                Application.put("OrderId",checkoutModel.getMember_id());
                                Application.put("orderPrice",checkoutModel.getPrice_detail().getTotal_price());
                                startActivity(PaymentSwitchActivity.class);
                                ConfirmOrderActivity.this.finish();
                            }
                        } else {
                            // On failure, the payload is read as a JSON array of objects with
                            // "name" and "image", listing the goods that blocked the order.
                            ArrayList<OrderCreateErrorGoods> goodsArrayList = new ArrayList<>();
                            try {

                                if (data.getData() != null) {
                                    JSONArray jsonArray = new JSONArray(new Gson().toJson(data.getData()));
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        goodsArrayList.add(new OrderCreateErrorGoods(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("image")));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            orderCreateError(data.getMessage(), goodsArrayList);
                        }
                    }

                    @Override
                    public void Errors(Throwable e) {
                        // A failed cart-count request still finishes the order handling, with a
                        // null cart, which skips only the CartSumEvent.
                        Success(null);
                    }
                });
            }
        });
    }

    //订单提交失败提示
    private void orderCreateError(String message, ArrayList<OrderCreateErrorGoods> goodsList) {
        // Shows the server message and the blocked goods. Closing the dialog also finishes this
        // activity, so the user has to start checkout again.
        OrderErrorDialog.build(this)
                .setMessage(message)
                .setGoodsData(goodsList)
                .setCallBack(new OrderErrorDialog.OrderErrorDialogIInter() {
                    @Override
                    public void callBack(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }
    //跳转添加地址
    @OnClick(R.id.emptyAddress_rl)
    public void toAddAddress() {
        // Sets the "Order" entry in Application before opening the address editor.
        Application.put("Order","asdad");
        startActivity(EditAddressActivity.class);
    }

    //跳转到收货地址列表
    @OnClick(R.id.address_rl)
    public void toAddressList() {
        Intent intent = new Intent(ConfirmOrderActivity.this, AddressListActivity.class);
        // Tells AddressListActivity that it was opened from order confirmation.
        intent.putExtra("FROM_ORDER_EXTRA", true);
        startActivity(intent);
    }

    @OnClick(R.id.bouns_lay)
    void toBouns() {
        // Passes the loaded coupon list, which may still be null, to OrderBonusActivity.
        Application.put("bonusList", bonusList);
        startActivity(OrderBonusActivity.class);
    }

    @Override
    protected int getLay() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {

    }

    //监听修改地址
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void update(UpdataOrder data) {//EventBus接收事件
        // Any UpdataOrder event reloads the default address from the server.
        showAddress();
    }
    //接收优惠卷信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateBonus(PushBonusEvent data) {
        Log.d(TAG, "updateBonus");
        // A nonzero amount shows it, e.g. 8 shows "已抵用8.00元". Otherwise the label reads "未使用" when
        // coupons exist and "无可用" when none are loaded, including before bonusList arrives.
        if (data.getBounsMoney() != 0) {
            coupon_tv.setText(String.format("已抵用%.2f元", data.getBounsMoney()));
        } else if (bonusList != null && bonusList.getData() != null && bonusList.getData().size() != 0) {
            coupon_tv.setText("未使用");
        } else {
            coupon_tv.setText("无可用");
        }
        // Every coupon change reloads the totals so the discount row matches.
        initMoney();
    }

    //跳转发票信息
    @OnClick(R.id.receipt_lay)
    void toReceipt() {
        // Passes the current receipt, which may be null after updateReceipt, to the invoice
        // editor.
        Application.put("receipt", receipt);
        startActivity(InvoiceNewActivity.class);
    }

    public void updateReceipt() {

        // Guards against the invoice request finishing after the activity has been destroyed.
        if (isDestroyed())
            return;
        // The receipt is rebuilt from the cached invoices each time, so it stays null when none is
        // marked default.
        receipt = null;
        if (Application.mInvoices != null && Application.mInvoices.size() > 0) {
            for (RectiptMode.DataBean f : Application.mInvoices) {
                // Only the first invoice whose is_default is 1 is copied; later defaults are
                // ignored.
                if (f.getIs_default() == 1) {
                    receipt=new Receipt();
                    receipt.setType(f.getType());
                    receipt.setTitle(f.getTitle());
                    receipt.setContent(f.getContent());
                    receipt.setDuty(f.getDuty());
                    receipt.setBank(f.getBank());
                    receipt.setBankAccount(f.getBankAccount());
                    receipt.setPhone(f.getPhone());
                    receipt.setAddress(f.getAddress());
                    break;
                }
            }
        }
        // Null or type 0 shows the prompt, which matches the check submitOrder uses to block.
        if (receipt == null || receipt.getType() == 0) {
            receiptType_tv.setText("");
            receiptTitle_tv.setText("请填写发票信息");
            receiptContent_tv.setText("");
        } else {
            // Type 1 is labelled "普票" and type 2 "专票"; any other nonzero type leaves the views as
            // they were.
            switch (receipt.getType()) {
                case 1:
                    receiptTitle_tv.setText(receipt.getTitle());
                    receiptContent_tv.setText(receipt.getContent());
                    receiptType_tv.setText("普票");
                    break;
                case 2:
                    receiptTitle_tv.setText(receipt.getTitle());
                    receiptContent_tv.setText(receipt.getContent());
                    receiptType_tv.setText("专票");
                    break;
            }
        }
    }

    private void findReceipt() {
        // Without a logged-in member there is no id to query, so the invoice views keep their
        // previous state.
        if (Application.userMember == null || Application.userMember.getData() == null)
            return;
        DataUtils.findRectipt(Application.userMember.getData().getMember_id(), new DataUtils.Get<RectiptMode>() {
            @Override
            public void Errors(Throwable e) {
                // On error the cache is cleared, so updateReceipt shows the fill-in prompt.
                Application.mInvoices = null;
                updateReceipt();
            }

            @Override
            public void Success(RectiptMode data) {
                // An empty or missing list leaves the cache and the displayed receipt unchanged.
                if (data.getData() != null && data.getData().size() > 0) {
                    Application.mInvoices = data.getData();
                    updateReceipt();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so that events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
