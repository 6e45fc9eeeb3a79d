/*
 * Describes a product's specs: specList holds SpecParent groups of values, and productList holds
 * one ProductListBean per sku with price, stock, string quantity limits, its own
 * CartModel.SpecListBean list and a buyCount. have_spec and middleNumber sit beside them, all
 * under the BaseData result and message.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class GoodSpec extends BaseData {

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

    public static class DataBean {

        /**
         * An int, not a boolean; this class gives it no meaning beyond the number.
         */
        private int have_spec;
        /**
         * Both limits are Strings here, while Goods uses ints, so callers must parse them and
         * handle null or non-numeric text.
         */
        private String minimum_quantity;
        private String maximum_quantity;
        private int middleNumber;
        private List<SpecParent> specList;
        private List<ProductListBean> productList;

        public int getHave_spec() {
            return have_spec;
        }

        public String getMinimum_quantity() {
            return minimum_quantity;
        }

        public String getMaximum_quantity() {
            return maximum_quantity;
        }

        public int getMiddleNumber() {
            return middleNumber;
        }

        public List<SpecParent> getSpecList() {
            return specList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * The maximum, the minimum and buyCount are the three settable fields, so those can be
         * changed per sku on an existing bean.
         */
        public static class ProductListBean {

            private int sku_id;
            private double price;
            private String sn;
            /**
             * A plain int here, so an unset value reads 0, unlike the nullable Integer in
             * GoodSingle.
             */
            private int enable_quantity;
            private int quantity;
            private String weight;
            private String maximum_quantity;
            private String minimum_quantity;
            /**
             * Uses the spec entry type from CartModel rather than SpecParent.SpecValue.
             */
            private List<CartModel.SpecListBean> specList;
            private int buyCount;

            public int getSku_id() {
                return sku_id;
            }

            public double getPrice() {
                return price;
            }

            public String getSn() {
                return sn;
            }

            public int getEnable_quantity() {
                return enable_quantity;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getWeight() {
                return weight;
            }

            public String getMaximum_quantity() {
                return maximum_quantity;
            }

            public void setMaximum_quantity(String maximum_quantity) {
                this.maximum_quantity = maximum_quantity;
            }

            public String getMinimum_quantity() {
                return minimum_quantity;
            }

            public void setMinimum_quantity(String minimum_quantity) {
                this.minimum_quantity = minimum_quantity;
            }

            public List<CartModel.SpecListBean> getSpecList() {
                return specList;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }
        }
    }

    /**
     * Declared on GoodSpec itself, not inside DataBean, so it is referenced as
     * GoodSpec.SpecParent.
     */
    public static class SpecParent {

        private String specName;
        private int specParentId;
        /**
         * Each SpecValue pairs a spec_value with its spec_value_id; getValues returns the stored
         * list itself, or null if unset.
         */
        private List<SpecValue> values;

        public String getSpecName() {
            return specName;
        }

        public int getSpecParentId() {
            return specParentId;
        }

        public List<SpecValue> getValues() {
            return values;
        }

        public static class SpecValue {

            private String spec_value;
            private int spec_value_id;

            public String getSpec_value() {
                return spec_value;
            }

            public int getSpec_value_id() {
                return spec_value_id;
            }
        }
    }
}
