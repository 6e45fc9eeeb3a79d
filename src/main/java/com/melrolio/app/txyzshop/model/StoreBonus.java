/*
 * Holds a store's coupon list response. Each entry has a type id, a face value, a minimum goods
 * amount, a validity window and a claimed count.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 店铺优惠券
 */
public class StoreBonus extends BaseData {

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
        private int type_id;
        /**
         * Money amounts are doubles. AndroidUtils.formatPrice can turn them into two-decimal text,
         * for example 5.0 becomes "5.00".
         */
        private double type_money;
        private double min_goods_amount;
        /**
         * Both bounds are in seconds, so they can go straight to AndroidUtils.toString(Long,
         * pattern), which multiplies by 1000.
         */
        private long use_start_date;//秒
        private long use_end_date;//秒
        private int has_num;//已领取张数

        public int getType_id() {
            return type_id;
        }

        public double getType_money() {
            return type_money;
        }

        public double getMin_goods_amount() {
            return min_goods_amount;
        }

        public long getUse_start_date() {
            return use_start_date;
        }

        public long getUse_end_date() {
            return use_end_date;
        }

        public int getHas_num() {
            return has_num;
        }
    }
}
