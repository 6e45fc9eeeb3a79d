/*
 * Holds one goods price as a double, read through its only getter.
 */
package com.melrolio.app.txyzshop.model;

public class CartTotal {

    private double goods_price;

    public double getGoods_price() {
        return goods_price;
    }
}
