/*
 * Name and image strings fixed at construction; there are no setters and no null checks, so null
 * arguments are stored as given.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 下单失败的商品（名称、图片）。
 */
public class OrderCreateErrorGoods {

    private String name;
    private String image;

    public OrderCreateErrorGoods(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
