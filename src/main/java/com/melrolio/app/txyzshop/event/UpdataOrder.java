/*
 * Asks the confirm-order page to reload; holds one boolean fixed at construction.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 收货地址有变化，确认订单需要刷新
 */
public class UpdataOrder {
    private boolean isUpdata;

    public UpdataOrder(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }
}
