/*
 * Groups four integer ids (ship type, store, ragin and bouns) in a mutable bean, either set field
 * by field or all at once through the four-argument constructor.
 */
package com.melrolio.app.txyzshop.model;

public class ShipBounsBean {
    /**
     * Fields are package-private, so code in this package can read or write them without going
     * through the accessors.
     */
    int shiptypeid;
    int storeid;
    int raginid;
    int bounsid;

    /**
     * Leaves every id at the int default of 0.
     */
    public ShipBounsBean() {
    }

    /**
     * All four parameters are int, so passing them in the wrong order compiles and silently stores
     * ids in the wrong fields.
     */
    public ShipBounsBean(int shiptypeid, int storeid, int raginid, int bounsid) {
        this.shiptypeid = shiptypeid;
        this.storeid = storeid;
        this.raginid = raginid;
        this.bounsid = bounsid;
    }

    public int getBounsid() {
        return bounsid;
    }

    public void setBounsid(int bounsid) {
        this.bounsid = bounsid;
    }

    public int getRaginid() {
        return raginid;
    }

    public void setRaginid(int raginid) {
        this.raginid = raginid;
    }

    public int getShiptypeid() {
        return shiptypeid;
    }

    public void setShiptypeid(int shiptypeid) {
        this.shiptypeid = shiptypeid;
    }

    public int getStoreid() {
        return storeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }
}
