/*
 * Event object holding one boolean; setUpdata and isUpdata write and read the isUpdata field.
 */
package com.melrolio.app.txyzshop.event;

public class CartEditEvent {
    private boolean isUpdata;

    public CartEditEvent(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }

    public boolean isUpdata() {
        return isUpdata;
    }

    public void setUpdata(boolean updata) {
        isUpdata = updata;
    }
}
