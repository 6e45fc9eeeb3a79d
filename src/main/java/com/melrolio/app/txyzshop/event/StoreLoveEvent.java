/*
 * Carries the store's favourite state as true or false, read through isFlag.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 店铺收藏状态
 */
public class StoreLoveEvent {
    private boolean flag;

    public StoreLoveEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
