/*
 * Mutable data holder for a goods entry: id, price, name, quantity limits, skuId, standard, store,
 * type and two ints named middleNumber and idnex.
 */
package com.melrolio.app.txyzshop.event;

/**
 * No constructor is declared, so a new instance starts with every int at 0, price at 0.0 and every
 * String null. A sender has to set each field the receiver reads.
 */
public class GoodsListBuyEvent {
    private int goods_id;
    /**
     * Stored as a double, so prices go through binary floating point rather than exact decimal
     * values.
     */
    private double price;
    private int idnex;
    private String name;
    /**
     * The maximum and minimum are stored independently. Nothing here checks that the minimum is at
     * most the maximum, or that either is non-negative.
     */
    private int maximum_quantity;
    private int minimum_quantity;
    private String skuId;
    private String standard;
    private int store;
    private String type;
    private int middleNumber;

    public int getMiddleNumber() {
        return middleNumber;
    }

    public void setMiddleNumber(int middleNumber) {
        this.middleNumber = middleNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getMaximum_quantity() {
        return maximum_quantity;
    }

    public void setMaximum_quantity(int maximum_quantity) {
        this.maximum_quantity = maximum_quantity;
    }

    public int getMinimum_quantity() {
        return minimum_quantity;
    }

    public void setMinimum_quantity(int minimum_quantity) {
        this.minimum_quantity = minimum_quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIdnex() {
        return idnex;
    }

    public void setIdnex(int idnex) {
        this.idnex = idnex;
    }

}
