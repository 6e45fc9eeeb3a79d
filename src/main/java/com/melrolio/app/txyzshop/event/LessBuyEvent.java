/*
 * Event object carrying lessCount as a String, so it holds text as given, not a parsed number.
 */
package com.melrolio.app.txyzshop.event;

public class LessBuyEvent {
    private String lessCount;

    public LessBuyEvent(String lessCount) {
        this.lessCount = lessCount;
    }

    public String getLessCount() {
        return lessCount;
    }

    public void setLessCount(String lessCount) {
        this.lessCount = lessCount;
    }
}
