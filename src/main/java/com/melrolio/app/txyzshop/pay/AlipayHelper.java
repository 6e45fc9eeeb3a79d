/*
 * Passes a prepared order string to AliPayClient.pay and reports the outcome to
 * PaymentSwitchActivity.paymentCallback: code 1 with a success message, or code 0 with a retry
 * message.
 */
package com.melrolio.app.txyzshop.pay;

import com.melrolio.app.txyzshop.activity.PaymentSwitchActivity;
import com.thirdpay.client.AliPayClient;

/**
 * 支付宝支付：把服务器签好的订单串交给支付宝，结果回报给收银台
 */
public class AlipayHelper {

    private String orderInfo;
    private PaymentSwitchActivity activity;

    public AlipayHelper(String orderInfo, PaymentSwitchActivity activity) {
        this.orderInfo = orderInfo;
        this.activity = activity;
    }

    public void pay() {
        // Only the exact string "9000" counts as success; any other result, null included, reports
        // failure.
        if ("9000".equals(AliPayClient.pay(orderInfo))) {
            activity.paymentCallback(1, "订单支付成功！");
        } else {
            activity.paymentCallback(0, "支付失败，请您重试！");
        }
    }
}
