/*
 * Mutable holder for one order number, kept as a plain string with no check on set.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 领取返点事件，带订单号。
 */
public class OrderGetBackIdModelI {

    private String ordersn;

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }
}
