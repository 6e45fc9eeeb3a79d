/*
 * Holds a purchase price, return money and points, a buy count, a string and an Order.DataBean.
 * Each number is boxed, so it can be null, and isSingle reports whether a purchase price is
 * present.
 */
package com.melrolio.app.txyzshop.model;

public class RefundInfo {
    private Double purchase_price;
    private Order.DataBean order;
    private Double return_money;
    /**
     * True only when purchase_price is non-null; a price of 0.0 still counts, so it tests
     * presence, not value.
     */
    public boolean isSingle(){
        return purchase_price!=null;
    }
    public Double getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(Double purchase_price) {
        this.purchase_price = purchase_price;
    }

    public Integer getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(Integer buy_num) {
        this.buy_num = buy_num;
    }

    public Integer getReturn_point() {
        return return_point;
    }

    public void setReturn_point(Integer return_point) {
        this.return_point = return_point;
    }

    public Double getReturn_money() {
        return return_money;
    }

    public void setReturn_money(Double return_money) {
        this.return_money = return_money;
    }

    public String getOriginal_way() {
        return original_way;
    }

    public void setOriginal_way(String original_way) {
        this.original_way = original_way;
    }

    public Order.DataBean getOrder() {
        return order;
    }

    public void setOrder(Order.DataBean order) {
        this.order = order;
    }

    //购买数量
    private Integer buy_num;
    //积分
    private Integer return_point;
    private String original_way;
}
