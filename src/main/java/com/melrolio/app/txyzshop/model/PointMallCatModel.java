/*
 * One category with an int id, 0 if unset, and a display name; no setters and no status envelope.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 积分商城分类
 */
public class PointMallCatModel {

    private int category_id;
    private String name;

    public int getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }
}
