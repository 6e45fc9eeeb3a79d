/*
 * Subscribers read the loading-box state through isFlag; the value cannot change after
 * construction.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 加载框显示(true)或隐藏(false)
 */
public class WheelEvent {
    private boolean flag;

    public WheelEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
