/*
 * Holds a list of store goods under one tag. StoreIndexGoods reuses this item type for its hot,
 * new and recommended lists, so any field added here appears in all three.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 店铺标签商品（新品、热卖、推荐）
 */
public class StoreTagGoods extends BaseData {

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

    /**
     * Has the same fields as StoreGoodsList.DataBean, minus the String skuId.
     */
    public static class DataBean {
        private int goods_id;
        private String name;
        /**
         * Price is a binary double, so sums can carry tiny errors (0.1 + 0.2 gives
         * 0.30000000000000004). CurrencyUtils.round or AndroidUtils.formatPrice trims this.
         */
        private double price;
        private String thumbnail;
        private int buy_count;
        private String standard;
        private int quantity;
        private int maximum_quantity;
        private int minimum_quantity;
        private int middleNumber;
        private int skuid;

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

        public int getQuantity() {
            return quantity;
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

        public int getSkuid() {
            return skuid;
        }
    }
}
