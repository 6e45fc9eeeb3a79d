/*
 * Shop search response: BaseData status fields plus a list of stores, each with id, name, logo, an
 * int store_collect and a nested list of its goods with id, price and thumbnail.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 店铺搜索结果
 */
public class SearchShop extends BaseData {

    public List<DataBean> data;
    public String message;
    public int result;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getResult() {
        return result;
    }

    public static class DataBean {
        private int store_id;
        private String store_name;
        private String store_logo;
        /**
         * An int, not a boolean, that reads 0 when not filled; no values are defined in this
         * class.
         */
        private int store_collect;
        /**
         * The nested goods list may be null or empty per store, so check it before iterating.
         */
        private List<GoodsListBean> goodsList;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public int getStore_collect() {
            return store_collect;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            private int goods_id;
            /**
             * A primitive double, 0.0 when absent.
             */
            private double price;
            private String thumbnail;

            public int getGoods_id() {
                return goods_id;
            }

            public double getPrice() {
                return price;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
