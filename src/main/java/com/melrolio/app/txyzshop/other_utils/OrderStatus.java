/*
 * String constants for order states, plus a lookup that turns a state code into its Chinese
 * display label.
 */
package com.melrolio.app.txyzshop.other_utils;

public class OrderStatus {

    public static final String NEW = "NEW";// 新订单
    public static final String INTODB_ERROR = "INTODB_ERROR";//出库失败
    public static final String CONFIRM = "CONFIRM";//已确认
    public static final String PAID_OFF = "PAID_OFF";//已付款
    public static final String SHIPPED = "SHIPPED";// 已发货
    public static final String ROG = "ROG";// 已收货
    public static final String COMPLETE = "COMPLETE";// 已完成
    public static final String CANCELLED = "CANCELLED";// 已取消
    public static final String AFTE_SERVICE = "AFTE_SERVICE";// 售后中

    public static String getOrderStateStr(String state){
        // Matching is exact and case-sensitive. Any unlisted code gets the label for an invalid
        // order status, and a null state throws NullPointerException from the string switch.
        switch (state){
            case NEW:
                return "新订单";
            case INTODB_ERROR:
                return "出库失败";
            case CONFIRM:
                return "已确认";
            case PAID_OFF:
                return "已付款";
            case SHIPPED:
                return "已发货";
            case ROG:
                return "已收货";
            case COMPLETE:
                return "已完成";
            case CANCELLED:
                return "已取消";
            case AFTE_SERVICE:
                return "售后中";
            default:
                return "订单状态错误";
        }
    }
}
