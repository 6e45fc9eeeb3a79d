package com.melrolio.app.txyzshop.other_utils;

/**
 * @describe 支付类型常量类
 */

public class PaymentType {

    /**
     * 货到付款
     */
    public static final int Cod = 3;
    /**
     * 支付宝
     */
    public static final int Alipay = 5;
    /**
     * 微信支付
     */
    public static final int Wechat = 6;
    /**
     * 银联支付
     */
    public static final int UnionPay = 7;
}
