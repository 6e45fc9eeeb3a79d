/*
 * Holds one sale's display fields as a mutable bean whose getters and setters read and write them
 * without checks. Most text fields start as "nodata" and both flags start false, while name_price
 * and image start null, so callers must handle both a sentinel string and null.
 */
package com.melrolio.app.txyzshop.model;

public class SaleModel {
    private String name_price;
    /**
     * "nodata" is the default text for each untouched String field except name_price and image, so
     * a comparison against it tells unset values apart.
     */
    private String store = "nodata";
    private String bouns = "nodata";
    // 赠送商品
    private boolean goods = false;
    // 赠送麦子
    private String mines = "nodata";
    // 赠送积分
    private String point = "nodata";
    // 优惠运费
    private boolean ship = false;

    public String getBouns() {
        return bouns;
    }

    public void setBouns(String bouns) {
        this.bouns = bouns;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Declared after its accessors but still a normal instance field, null until setImage is
     * called.
     */
    private String image;

    public String getMines() {
        return mines;
    }

    public void setMines(String mines) {
        this.mines = mines;
    }

    public String getName_price() {
        return name_price;
    }

    public void setName_price(String name_price) {
        this.name_price = name_price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public boolean isGoods() {
        return goods;
    }

    public void setGoods(boolean goods) {
        this.goods = goods;
    }

    public boolean isShip() {
        return ship;
    }

    public void setShip(boolean ship) {
        this.ship = ship;
    }


}
