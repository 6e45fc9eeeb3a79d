/*
 * Lists products, each with goods_id, name, price, thumbnail, buy_count, standard, store, int
 * quantity limits, middleNumber and a String skuId, under the BaseData result and message.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class Goods extends BaseData {

    public int result;
    public String message;
    public List<DataBean> data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int goods_id;
        private String name;
        /**
         * A double, so price arithmetic is subject to binary rounding.
         */
        private double price;
        private String thumbnail;
        private int buy_count;
        private String standard;
        private int store;
        /**
         * The limits are ints here, so a missing value reads 0 instead of null as in GoodSingle.
         */
        private int maximum_quantity;
        private int minimum_quantity;
        private int middleNumber;
        /**
         * skuId is a String in this bean, whereas GoodSpec and GoodSingle hold sku_id as an int,
         * so comparisons across them need a conversion.
         */
        private String skuId;

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public String getStandard() {
            return standard;
        }

        public int getStore() {
            return store;
        }

        public int getMaximum_quantity() {
            return maximum_quantity;
        }

        public int getMinimum_quantity() {
            return minimum_quantity;
        }

        public int getMiddleNumber() {
            return middleNumber;
        }

        public String getSkuId() {
            return skuId;
        }
    }
}
