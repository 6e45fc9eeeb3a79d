/*
 * Exposes a checkout's trade_sn, member_id and a nested PriceDetailBean holding total_price, all
 * through getters only.
 */
package com.melrolio.app.txyzshop.model;

public class CheckoutModel {

    private String trade_sn;
    private int member_id;
    private PriceDetailBean price_detail;

    public String getTrade_sn() {
        return trade_sn;
    }

    public int getMember_id() {
        return member_id;
    }

    /**
     * Returns null when no price detail was set, so getPrice_detail().getTotal_price() needs a
     * null check first.
     */
    public PriceDetailBean getPrice_detail() {
        return price_detail;
    }

    public static class PriceDetailBean {

        private double total_price;

        public double getTotal_price() {
            return total_price;
        }
    }
}
