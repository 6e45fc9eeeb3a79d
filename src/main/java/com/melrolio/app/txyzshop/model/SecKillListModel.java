/*
 * Goods for one flash-sale slot: a list of entries with id, name, image, string prices, two sold
 * counts and a local flag. It has no status fields and does not extend BaseData.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

/**
 * 一个时间段的秒杀商品
 */
public class SecKillListModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int goods_id;
        private String goods_name;
        private String goods_image;
        /**
         * Both prices are strings; parse them before comparing, e.g. Double.parseDouble("9.90")
         * gives 9.9, and expect NumberFormatException on non-numeric text.
         */
        private String seckill_price;
        private String original_price;
        private int sold_num;
        private int sold_quantity;
        private boolean sales_enable;//本地：是否可抢购

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getSold_num() {
            return sold_num;
        }

        public int getSold_quantity() {
            return sold_quantity;
        }

        public boolean isSales_enable() {
            return sales_enable;
        }

        /**
         * The only setter in this class: sales_enable starts false and changes only when code sets
         * it here.
         */
        public void setSales_enable(boolean sales_enable) {
            this.sales_enable = sales_enable;
        }
    }
}
