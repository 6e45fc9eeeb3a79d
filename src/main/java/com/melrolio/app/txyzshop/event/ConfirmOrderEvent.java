/*
 * Signals that member info should be reloaded; holds one boolean fixed at construction.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 订单有变化，会员信息需要刷新
 */
public class ConfirmOrderEvent {
    private boolean isUpdata;

    public ConfirmOrderEvent(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }
}
