/*
 * Carries the tab index for the goods page; unlike the other fields in these events, this one can
 * be changed after construction through setIndex.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 商品页要切到的标签位置
 */
public class GoodsGoToEvent {
    private int index;

    public GoodsGoToEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
