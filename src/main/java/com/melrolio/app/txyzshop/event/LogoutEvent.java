/*
 * Announces logout, carrying an int flag set at construction.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 退出登录
 */
public class LogoutEvent {
    private int flag;

    public LogoutEvent(int flag) {
        this.flag = flag;
    }
}
