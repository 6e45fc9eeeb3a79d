/*
 * Carries an int flag telling a listening page to close; subscribers read it through getFlag.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 关闭页面的标志
 */
public class FinshEvent {
    private int flag;

    public FinshEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
