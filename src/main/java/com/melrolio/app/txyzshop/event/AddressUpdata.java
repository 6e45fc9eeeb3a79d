/*
 * Event object holding one mutable boolean, set at construction and read or replaced through its
 * accessors.
 */
package com.melrolio.app.txyzshop.event;

public class AddressUpdata {
    private boolean updata;

    public AddressUpdata(boolean updata) {
        this.updata = updata;
    }

    public boolean isUpdata() {
        return updata;
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }
}
