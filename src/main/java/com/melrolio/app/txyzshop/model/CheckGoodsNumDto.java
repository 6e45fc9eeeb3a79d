/*
 * Holds one goods item's id, name, optional minimum and maximum quantities and an int
 * middleNumber, with plain accessors.
 */
package com.melrolio.app.txyzshop.model;

import java.io.Serializable;

public class CheckGoodsNumDto implements Serializable {

    private int goods_id;
    private String goods_name;
    /**
     * Integer rather than int, so a bound can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer minimum_quantity;
    private Integer maximum_quantity;
    private int middleNumber;

    public int getMiddleNumber() {
        return middleNumber;
    }

    public void setMiddleNumber(int middleNumber) {
        this.middleNumber = middleNumber;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Integer getMinimum_quantity() {
        return minimum_quantity;
    }

    public void setMinimum_quantity(Integer minimum_quantity) {
        this.minimum_quantity = minimum_quantity;
    }

    public Integer getMaximum_quantity() {
        return maximum_quantity;
    }

    public void setMaximum_quantity(Integer maximum_quantity) {
        this.maximum_quantity = maximum_quantity;
    }

    /**
     * Autoboxes the int field, so the result is never null; the setter takes int, so passing it a
     * null Integer fails while unboxing.
     */
    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }


}
