/*
 * Event object carrying an untyped Object payload. The no-arg constructor leaves it null, so
 * receivers must check for null and cast it.
 */
package com.melrolio.app.txyzshop.event;

public class SecKillRefreshEvent {
    private Object data;

    public SecKillRefreshEvent(Object data) {
        this.data = data;
    }

    public SecKillRefreshEvent() {
        super();
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }


}
