/*
 * Event object carrying an int index fixed by the constructor and a String isPp that stays null
 * until setIsPp is called.
 */
package com.melrolio.app.txyzshop.event;

public class IndexEvent {
    private int index;
    private String isPp;

    public String getIsPp() {
        return isPp;
    }

    public void setIsPp(String isPp) {
        this.isPp = isPp;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public IndexEvent(int index) {
        this.index = index;
    }
}
