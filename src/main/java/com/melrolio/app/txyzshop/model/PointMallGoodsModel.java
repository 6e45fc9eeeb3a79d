/*
 * Page of goods in which result is a list of ResultBean entries, not a status code, and the class
 * does not extend BaseData. Each entry carries a price, an exchange price in money and in points,
 * and two quantity counts.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

/**
 * 积分商城商品分页
 */
public class PointMallGoodsModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Prices are primitive doubles and counts primitive ints, so absent values read as 0
         * rather than null.
         */
        private int goods_id;
        private String goods_name;
        private String thumbnail;
        private double price;
        private double exchange_money;
        private int exchange_point;
        private int enable_quantity;
        private int quantity;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public double getExchange_money() {
            return exchange_money;
        }

        public int getExchange_point() {
            return exchange_point;
        }

        public int getEnable_quantity() {
            return enable_quantity;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
