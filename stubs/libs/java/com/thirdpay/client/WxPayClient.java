// Stand-in for the WeChat Pay client: reaches no service and answers unpaid unless test code sets paid.
package com.thirdpay.client;

public class WxPayClient {

    /** Only test code sets this. */
    public static boolean paid;

    /** Returns the error code for the signed pay request: 0 paid, -1 failed. */
    public static int pay(String payRequest) {
        return paid && payRequest != null && payRequest.length() > 0 ? 0 : -1;
    }
}
