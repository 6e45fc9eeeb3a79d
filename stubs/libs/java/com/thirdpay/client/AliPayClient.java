// Stand-in for the Alipay payment client: reaches no service and answers unpaid unless test code sets paid.
package com.thirdpay.client;

public class AliPayClient {

    /** Only test code sets this. */
    public static boolean paid;

    /** Returns the result status for the signed order string: "9000" paid, "4000" failed. */
    public static String pay(String orderInfo) {
        return paid && orderInfo != null && orderInfo.length() > 0 ? "9000" : "4000";
    }
}
