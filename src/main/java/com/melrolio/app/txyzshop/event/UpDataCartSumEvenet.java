/*
 * Requests a refresh of the cart count; holds one boolean fixed at construction.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 购物车数量需要刷新
 */
public class UpDataCartSumEvenet {
    private boolean isUpdata;

    public UpDataCartSumEvenet(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }
}
