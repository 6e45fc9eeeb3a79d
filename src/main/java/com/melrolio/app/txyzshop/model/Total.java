/*
 * Holds the checkout amount response: goods, freight, discount and total prices as doubles, plus
 * exchange points as an int.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

/**
 * 结算金额
 */
public class Total extends BaseData {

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

    /**
     * The four amounts are taken as given. Nothing here computes the total from the other three or
     * checks that they agree.
     */
    public static class DataBean {
        private double goods_price;
        private double freight_price;
        private double discount_price;
        private double total_price;
        private int exchange_point;

        public double getGoods_price() {
            return goods_price;
        }

        public double getFreight_price() {
            return freight_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public double getTotal_price() {
            return total_price;
        }

        public int getExchange_point() {
            return exchange_point;
        }
    }
}
