/*
 * Holds a store's detail response. It carries the name and logo, a collect count, the favorited
 * flag, counts of all, new, hot and recommended goods, a description and credit scores. Every
 * field has only a getter, so the object is read-only once parsed.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

/**
 * 店铺详情
 */
public class StoreDetil extends BaseData {

    public DataBean data;
    public String message;
    public int result;

    public DataBean getData() {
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
        private String store_name;
        private String store_logo;
        private int store_collect;
        /**
         * This is an int, not a boolean, so test it with == 1. Any other value counts as not
         * followed, including 0 from a missing field.
         */
        private int favorited;//1 已关注
        /**
         * These are raw counts for all goods and for the new, hot and recommended tags. Each stays
         * 0 when absent.
         */
        private int goods_num;
        private int new_num;
        private int hot_num;
        private int recommend_num;
        private String description;
        /**
         * store_credit is an int, while the three scores after it are doubles that may carry
         * fractions, for example 4.8.
         */
        private int store_credit;
        private double store_servicecredit;
        private double store_deliverycredit;
        private double store_desccredit;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public int getStore_collect() {
            return store_collect;
        }

        public int getFavorited() {
            return favorited;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public int getNew_num() {
            return new_num;
        }

        public int getHot_num() {
            return hot_num;
        }

        public int getRecommend_num() {
            return recommend_num;
        }

        public String getDescription() {
            return description;
        }

        public int getStore_credit() {
            return store_credit;
        }

        public double getStore_servicecredit() {
            return store_servicecredit;
        }

        public double getStore_deliverycredit() {
            return store_deliverycredit;
        }

        public double getStore_desccredit() {
            return store_desccredit;
        }
    }
}
