/*
 * Carries the cart item count as an int that is fixed at construction.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 购物车商品数量
 */
public class CartSumEvent {
    private int count;

    public CartSumEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
