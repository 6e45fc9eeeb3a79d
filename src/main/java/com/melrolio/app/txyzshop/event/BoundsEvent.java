/*
 * Carries the list position of a coupon being claimed, set once and read through getPosition.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 领取优惠券的列表位置
 */
public class BoundsEvent {
    private int position;

    public BoundsEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
