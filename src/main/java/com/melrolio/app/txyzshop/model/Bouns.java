/*
 * Response model listing coupons; each DataBean holds a type id, two money amounts as doubles, the
 * store's name and a start and end date.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class Bouns extends BaseData {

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

        private int type_id;
        private double type_money;
        private double min_goods_amount;
        private String store_name;
        /**
         * Validity bounds are raw long timestamps, whereas ActivityDetailModel sends its times as
         * strings.
         */
        private long use_start_date;
        private long use_end_date;

        public int getType_id() {
            return type_id;
        }

        public double getType_money() {
            return type_money;
        }

        public double getMin_goods_amount() {
            return min_goods_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public long getUse_start_date() {
            return use_start_date;
        }

        public long getUse_end_date() {
            return use_end_date;
        }
    }
}
