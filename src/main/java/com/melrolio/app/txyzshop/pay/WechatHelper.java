/*
 * Passes a prepared pay request to WxPayClient.pay and reports the outcome to
 * PaymentSwitchActivity.paymentCallback: code 1 with a success message, or code 0 with a retry
 * message.
 */
package com.melrolio.app.txyzshop.pay;

import com.melrolio.app.txyzshop.activity.PaymentSwitchActivity;
import com.thirdpay.client.WxPayClient;

/**
 * 微信支付：把服务器签好的支付请求交给微信，结果回报给收银台
 */
public class WechatHelper {

    private String payRequest;
    private PaymentSwitchActivity activity;

    public WechatHelper(String payRequest, PaymentSwitchActivity activity) {
        this.payRequest = payRequest;
        this.activity = activity;
    }

    public void pay() {
        // Only a return of 0 counts as success; every other code reports failure.
        if (WxPayClient.pay(payRequest) == 0) {
            activity.paymentCallback(1, "订单支付成功！");
        } else {
            activity.paymentCallback(0, "支付失败，请您重试！");
        }
    }
}
