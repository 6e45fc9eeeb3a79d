/*
 * Describes one product in detail under the BaseData result and message: ids, names, prices,
 * stock, quantity limits, text fields such as batchNumber, produceDate and validityDateTo, comment
 * figures and a buy count. Every field is read-only except buyCount, which has a setter.
 * getEnable_quantityInt turns a missing enable_quantity into 0.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.io.Serializable;

public class GoodSingle extends BaseData {

    public int result;
    public String message;
    public DataBean data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String, a primitive or an Integer, so Java serialization of a DataBean
     * needs nothing more from its fields.
     */
    public static class DataBean implements Serializable {

        /**
         * goods_id is a String here, while sku_id and store_id are ints.
         */
        private String goods_id;
        private String goods_name;
        private int sku_id;
        private int store_id;
        private String sn;
        private String thumbnail;
        private String barcodeImg;
        private boolean favorited;
        /**
         * price and mktprice are doubles, so sums of them carry binary rounding, e.g. 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double price;
        private double mktprice;
        /**
         * Boxed Integer, so it is null when never set; unboxing it directly then throws a
         * NullPointerException.
         */
        private Integer enable_quantity;
        private int store;
        private int quantity;
        private String weight;
        /**
         * Like enable_quantity, both limits are Integer and may be null, and they have no int
         * helper, so callers check for null before unboxing.
         */
        private Integer maximum_quantity;
        private Integer minimum_quantity;
        private String standard;
        private String manufacturer;
        private String chineseMedicine;
        private String batchNumber;
        private String produceDate;
        private String validityDateTo;
        private String appShowName;
        /**
         * Kept as a String, with no numeric parsing here.
         */
        private String comment_percent;
        private int comment_count;
        private int buyCount;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getSku_id() {
            return sku_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getSn() {
            return sn;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getBarcodeImg() {
            return barcodeImg;
        }

        public boolean isFavorited() {
            return favorited;
        }

        public double getPrice() {
            return price;
        }

        public double getMktprice() {
            return mktprice;
        }

        public Integer getEnable_quantity() {
            return enable_quantity;
        }

        public int getStore() {
            return store;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getWeight() {
            return weight;
        }

        public Integer getMaximum_quantity() {
            return maximum_quantity;
        }

        public Integer getMinimum_quantity() {
            return minimum_quantity;
        }

        public String getStandard() {
            return standard;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getChineseMedicine() {
            return chineseMedicine;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public String getProduceDate() {
            return produceDate;
        }

        public String getValidityDateTo() {
            return validityDateTo;
        }

        public String getAppShowName() {
            return appShowName;
        }

        public String getComment_percent() {
            return comment_percent;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getBuyCount() {
            return buyCount;
        }

        /**
         * The only setter in DataBean, so buyCount is the one field the shown methods let callers
         * change.
         */
        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        /**
         * 可售数量，服务端未给出时按 0 计
         */
        public int getEnable_quantityInt() {
            // Unboxes enable_quantity when present: 12 gives 12, and null gives 0.
            return enable_quantity == null ? 0 : enable_quantity;
        }
    }
}
