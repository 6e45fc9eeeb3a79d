/*
 * Event object wrapping one String, stored as given with no null check and exposed through a
 * getter and setter.
 */
package com.melrolio.app.txyzshop.event;

public class BrcordEvent {
    private String brcord;

    public BrcordEvent(String brcord) {
        this.brcord = brcord;
    }

    public String getBrcord() {
        return brcord;
    }

    public void setBrcord(String brcord) {
        this.brcord = brcord;
    }
}
