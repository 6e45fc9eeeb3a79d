/*
 * Event object holding one boolean, isFinsh, set by the constructor and read or replaced through
 * its accessors.
 */
package com.melrolio.app.txyzshop.event;

public class ToStroeEvent {
    private boolean isFinsh;

    public ToStroeEvent(boolean isFinsh) {
        this.isFinsh = isFinsh;
    }

    public boolean isFinsh() {
        return isFinsh;
    }

    public void setFinsh(boolean finsh) {
        isFinsh = finsh;
    }
}
