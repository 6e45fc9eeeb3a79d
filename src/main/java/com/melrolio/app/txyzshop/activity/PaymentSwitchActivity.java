/*
 * Runs the checkout screen. It reads the order or trade number and the price from the shared
 * Application store, loads the available payment methods and the member's balance, and shows
 * either a pay-from-balance button or Alipay and WeChat rows. Tapping a row asks the server for a
 * signed payment, either plain or combined with the balance, and hands the returned data to
 * WechatHelper or AlipayHelper. The balance button instead requests a balance-only payment.
 * Outcomes end in paymentCallback, which shows an error or opens PaySuccessActivity. momneyLeave
 * and mpaylists both arrive through callbacks, so payShow may run before either is known.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.ConfirmOrderEvent;
import com.melrolio.app.txyzshop.event.UpOrderEvent;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.model.Order;
import com.melrolio.app.txyzshop.model.Payment;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.pay.AlipayHelper;
import com.melrolio.app.txyzshop.pay.WechatHelper;
import com.melrolio.app.txyzshop.util.SPUtils;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.melrolio.app.txyzshop.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * 支付方式选择
 *
 */

public class PaymentSwitchActivity extends BaseActivity {
    private String orderSn;
    /**
     * Methods the user can tap; showZfbAndWxPay fills it and pay() searches it to match a row's
     * tag.
     */
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<>();
    /**
     * Full method list from the server; it is null until loadPatmentList succeeds, and payShow
     * does nothing while it is null or empty.
     */
    private List<Payment.PaymentMethodVo> mpaylists;
    /**
     * Method used for the current attempt and passed to PaySuccessActivity, so the balance path
     * builds one just to carry a name.
     */
    protected Payment.PaymentMethodVo currentPayment;
    private int orderId;
    private double orderPrice;

    @BindView(R.id.alipay_line)
    View alipay_line;
    @BindView(R.id.alipay_rl)
    RelativeLayout alipay_rl;
    @BindView(R.id.amount_tv)
    TextView amount_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.unionpay_line)
    View unionpay_line;
    @BindView(R.id.unionpay_rl)
    RelativeLayout unionpay_rl;
    @BindView(R.id.wechat_line)
    View wechat_line;
    @BindView(R.id.wechat_rl)
    RelativeLayout wechat_rl;
    @BindView(R.id.mswitchbut)
    SwitchButton mswitchbut;
    @BindView(R.id.txtischooseye_tv)
    TextView txtischooseye_tv;
    @BindView(R.id.mbtn_yezhifu)
    Button mbtn_yezhifu;

    /**
     * True when a trade number was found in the store; it is sent to the server as "trade" instead
     * of "order".
     */
    private boolean isTrade;
    /**
     * Account balance, or -1 while unknown or after a failed lookup; a value at or below zero
     * makes a switch toggle start a new lookup.
     */
    private double momneyLeave;

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    /**
     * 加载支付方式
     */
    private void loadPatmentList() {
        DataUtils.getPayShipData(new DataUtils.Get<Payment>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(Payment data) {
                // onDestroy sets paymentList to null, so a response that arrives after that is
                // dropped.
                if (paymentList == null) return;
                mpaylists = data.getData().getPayment();
                // Starts with the switch treated as off, so the third-party rows show first.
                payShow(false);
            }
        });
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    protected void init() {
        initDatas();
        // Marks the balance as unknown before the lookup, so toggling the switch before it answers
        // shows the third-party rows.
        momneyLeave = -1;
        getCashMoney();
    }

    public void initDatas() {
        // Whether TradeSn is present decides between paying a whole trade and a single order; the
        // key that is used supplies orderSn.
        if (Application.get("TradeSn", false) == null) {
            isTrade = false;
            orderSn = (String) Application.get("orderSn", true);
        } else {
            isTrade = true;
            orderSn = (String) Application.get("TradeSn", true);
        }

        Object orderIdValue = Application.get("OrderId", true);
        // A value of any other type leaves the field at its default, so a missing price shows as
        // 0.00元.
        if (orderIdValue instanceof Integer)
            orderId = (int) orderIdValue;
        Object orderPriceValue = Application.get("orderPrice", true);
        if (orderPriceValue instanceof Double)
            orderPrice = (double) orderPriceValue;

        amount_tv.setText(String.format("%.2f元", orderPrice));

        loadPatmentList();

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("收银台");

        mswitchbut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Starts a new lookup for an unknown or empty balance, but payShow below uses
                // whatever value momneyLeave holds at this moment.
                if (momneyLeave <= 0) {
                    getCashMoney();
                }
                payShow(isChecked);
            }
        });

    }

    private void payShow(boolean isChecked) {
        if (mpaylists == null || mpaylists.size() == 0) {
            return;
        }
        if (isChecked) {
            // The balance must cover the price: a balance of 50 against a price of 30 hides the
            // third-party rows, while 20 against 30 shows them.
            if (momneyLeave >= orderPrice) {
                //余额支付
                mbtn_yezhifu.setVisibility(View.VISIBLE);

                alipay_rl.setVisibility(View.GONE);
                alipay_line.setVisibility(View.GONE);
                wechat_rl.setVisibility(View.GONE);
                wechat_line.setVisibility(View.GONE);


            } else {
                //加载第三方支付
                mbtn_yezhifu.setVisibility(View.GONE);
                showZfbAndWxPay();
            }
        } else {
            showZfbAndWxPay();
            mbtn_yezhifu.setVisibility(View.GONE);

        }

    }

    /**
     * Only the Alipay and WeChat plugin ids get a row; each row's tag holds its method id for
     * pay() to read back.
     */
    private void showZfbAndWxPay() {
        for (int i = 0; i < mpaylists.size(); i++) {
            Payment.PaymentMethodVo payment = mpaylists.get(i);
            if (payment.getPlugin_id().equals("alipayDirectPlugin")) {
                paymentList.add(payment);
                alipay_rl.setVisibility(View.VISIBLE);
                alipay_line.setVisibility(View.VISIBLE);
                alipay_rl.setTag(payment.getMethod_id());

            } else if (payment.getPlugin_id().equals("weixinAppPayPlugin")) {
                paymentList.add(payment);
                wechat_rl.setVisibility(View.VISIBLE);

                wechat_line.setVisibility(View.VISIBLE);
                wechat_rl.setTag(payment.getMethod_id());

            }
        }
    }

    /**
     * 获取账户余额
     */
    private void getCashMoney() {
        // Without a logged-in member no lookup is made and the balance keeps its current value.
        if (Application.userMember == null || Application.userMember.getData() == null) {
            toastS("请重新登录");
            return;
        }
        DataUtils.getCashMoney(Application.userMember.getData().getMember_id(), new DataUtils.Get<MemberBranceModel>() {
            @Override
            public void Errors(Throwable e) {
                momneyLeave = -1;
            }

            @Override
            public void Success(MemberBranceModel data) {
                if (data != null) {
                    // The balance text is parsed to a number for the comparisons and shown
                    // unchanged in the label.
                    momneyLeave = StringUtil.stringTodouble(data.getData());
                    txtischooseye_tv.setText("账户余额：剩余" + data.getData() + "元");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result arrives as a pay_result extra. A null intent counts as a failure, and a value
        // other than success, fail or cancel produces no message.
        if (data != null) {
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                paymentCallback(1, "订单支付成功！");
            } else if (result.equalsIgnoreCase("fail")) {
                paymentCallback(0, "支付失败，请您重试！");
            } else if (result.equalsIgnoreCase("cancel")) {
                paymentCallback(0, "用户取消了支付！");
            }
        } else {
            paymentCallback(0, "支付失败，请您重试！");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        currentPayment = null;
        paymentList = null;
        // The loader is also dismissed in onResume and onStop, so a dialog left open by a pending
        // request does not outlive the screen.
        txyzshopLoadDismiss();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        txyzshopLoadDismiss();
        super.onResume();
    }

    @Override
    protected void onStop() {
        txyzshopLoadDismiss();
        super.onStop();
    }

    @OnClick({R.id.mbtn_yezhifu})
    void otherPay() {
        txyzshopLoadShow();
        // Trade-level payments are sent as "trade", single orders as "order".
        String type = isTrade ? "trade" : "order";

        // Requests payment with method 7 for the whole amount; a result of 1 is treated as paid at
        // once, with no wallet app step.
        DataUtils.API_SERVICE.getPaySign3(orderSn, 7, "APP", type)
                .compose(ThreadFromUtils.<RestfulShell<String>>defaultSchedulers()).subscribe(new Observer<RestfulShell<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                txyzshopLoadDismiss();
                paymentCallback(0, "支付失败，请您重试！");
            }

            @Override
            public void onNext(RestfulShell<String> stringRestfulShell) {
                txyzshopLoadDismiss();
                if (stringRestfulShell.getResult() == 1) {
                    // A placeholder method carrying only the name 组合支付, so the success screen has
                    // a method name to show.
                    currentPayment = new Payment.PaymentMethodVo();
                    currentPayment.setMethod_name("组合支付");
                    paymentCallback(1, stringRestfulShell.getMessage());
                } else {
                    paymentCallback(0, "支付失败，请您重试！" + stringRestfulShell.getMessage());
                }
            }
        });
    }


    @OnClick({R.id.alipay_rl, R.id.wechat_rl, R.id.unionpay_rl})
    void pay(View view) {

        // The tag set in showZfbAndWxPay is read back as a method id, with 0 if it does not parse.
        int paytype = AndroidUtils.toInt(view.getTag().toString(), 0);
        // The last matching entry wins; if none match, currentPayment keeps its earlier value.
        for (int i = 0; i < paymentList.size(); i++) {
            if (paytype == (paymentList.get(i).getMethod_id())) {
                currentPayment = paymentList.get(i);
            }
        }


        String type = isTrade ? "trade" : "order";

        txyzshopLoadShow();
        //如果使用的余额
        if (mswitchbut.isChecked() && momneyLeave >= 0) {
            // Switch on with a known balance means combined payment: flag "1" plus the whole known
            // balance as text, e.g. 30.0 is sent as "30.0".
            combinePay(type, "1", momneyLeave + "");
        } else {
            // With the switch off or the balance unknown (-1), the full amount goes through the
            // chosen wallet.
            thirdPartPay(type);
        }

    }

    private void combinePay(String type, String s, String s1) {
        DataUtils.API_SERVICE.getPaySign2(orderSn, currentPayment.getMethod_id(), type, s, s1)
                .compose(ThreadFromUtils.<RestfulShell<String>>defaultSchedulers()).subscribe(new Observer<RestfulShell<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AndroidUtils.show("支付失败");
                txyzshopLoadDismiss();
            }

            @Override
            public void onNext(final RestfulShell<String> data) {
                txyzshopLoadDismiss();
                // The price is saved to both the store and shared preferences before the result is
                // checked, so it is recorded even when signing fails.
                Application.put("PaymentPrice", orderPrice);
                SPUtils.putString(getApplicationContext(), "PaymentPrice", orderPrice + "");
                if (data.getResult() == 1) {
                    // The signed data goes to the helper that matches the chosen plugin id; any
                    // other id starts no payment.
                    if (currentPayment.getPlugin_id().equals("weixinAppPayPlugin")) {
                        new WechatHelper(data.getData(), PaymentSwitchActivity.this).pay();
                    }
                    if (currentPayment.getPlugin_id().equals("alipayDirectPlugin")) {
                        new AlipayHelper(data.getData(), PaymentSwitchActivity.this).pay();
                    }
                } else {
                    AndroidUtils.show(data.getMessage());
                }
            }
        });
    }

    /**
     * 三方支付
     */
    private void thirdPartPay(String type) {
        DataUtils.API_SERVICE.getPaySign(orderSn, currentPayment.getMethod_id(), type)
                .compose(ThreadFromUtils.<RestfulShell<String>>defaultSchedulers()).subscribe(new Observer<RestfulShell<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AndroidUtils.show("支付失败");
                txyzshopLoadDismiss();
            }

            @Override
            public void onNext(final RestfulShell<String> data) {
                txyzshopLoadDismiss();
                // Unlike combinePay, this saves the price only to the store, not to shared
                // preferences.
                Application.put("PaymentPrice", orderPrice);
                if (data.getResult() == 1) {
                    if (currentPayment.getPlugin_id().equals("weixinAppPayPlugin")) {
                        new WechatHelper(data.getData(), PaymentSwitchActivity.this).pay();
                    }
                    if (currentPayment.getPlugin_id().equals("alipayDirectPlugin")) {
                        new AlipayHelper(data.getData(), PaymentSwitchActivity.this).pay();
                    }
                } else {
                    AndroidUtils.show(data.getMessage());
                }
            }
        });
    }

    public void paymentCallback(int flag, String message) {
        txyzshopLoadDismiss();
        // Flag 0 only shows the message, 1 opens the success screen, and 2 reports the order as
        // processing and returns home; any other value just dismisses the loader.
        if (flag == 0) {
            AndroidUtils.show(message);
        } else if (flag == 1) {


            Intent intent = new Intent(PaymentSwitchActivity.this, PaySuccessActivity.class);
            // A fresh Order carrying only the price, which is all PaySuccessActivity reads from
            // it.
            Order order_bean = new Order();
            Order.DataBean bean = new Order.DataBean();
            bean.setOrder_price(orderPrice);
            order_bean.setData(bean);
            intent.putExtra("order", order_bean);
            intent.putExtra("payment", currentPayment);
            // typeid 1 makes the success screen's title read 订单支付成功.
            intent.putExtra("typeid", 1);
            // Posted sticky so screens created later still see that the order changed.
            EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
            EventBus.getDefault().postSticky(new UpOrderEvent());
            pushActivity(intent);
            finish();

        } else if (flag == 2) {
            AndroidUtils.show("订单正在处理中，请您稍后查询订单状态！");
            finish();
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
    }

    private void unionpay(String type) {

    }

    @Override
    protected int getLay() {
        return R.layout.activity_payment;
    }


}
