/*
 * Signals that the cart must be refreshed, carrying one boolean set at construction.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 购物车需要刷新
 */
public class CartUpdataEvent {
    private boolean isUpdata;

    public CartUpdataEvent(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }
}
