/*
 * Event object holding one int field, Tingle, set by the constructor and changeable through its
 * setter.
 */
package com.melrolio.app.txyzshop.event;

public class LikeEvent {
    private int Tingle;

    public LikeEvent(int tingle) {
        Tingle = tingle;
    }

    public int getTingle() {
        return Tingle;
    }

    public void setTingle(int tingle) {
        Tingle = tingle;
    }
}
