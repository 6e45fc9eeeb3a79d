/*
 * Detail of a single order: a status envelope through BaseData whose data holds the full order,
 * covering statuses, shipping contact, invoice fields, price breakdown, creation time, allowed
 * operations and two line-item lists. The outer class, DataBean and OrderSkuVo all implement
 * Serializable, and DataBean reuses MyOrder.OperateAllowable, which is Serializable too, so the
 * whole object can go through Java serialization as long as the CartModel.ProductListBean entries
 * can as well. setData and setOrder_price are the only mutators, letting the payload or its total
 * be replaced.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class Order extends BaseData implements Serializable {

    public DataBean data;
    public String message;
    public int result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Java serialization throws NotSerializableException when any non-transient field holds a
     * non-serializable object, a rule every nested type declared in this file keeps by
     * implementing Serializable.
     */
    public static class DataBean implements Serializable {
        private String sn;
        private int order_id;
        private String order_status;
        private String order_status_text;
        private String pay_status;
        private String ship_status;
        private String service_status;
        private String payment_type;
        private String payment_method_name;
        private String logi_name;
        private String ship_time_str;
        private String ship_name;
        private String ship_mobile;
        private String ship_addr;
        private String shipRegionString;
        /**
         * Rebate and balance deduction arrive as strings, unlike the double price fields below, so
         * they must be parsed before any arithmetic.
         */
        private String rebate_price;
        private String balance_deduction;
        /**
         * Invoice fields are plain strings and read null when not filled.
         */
        private String receipt_type;
        private String receipt_title;
        private String receipt_content;
        private String duty_invoice;
        private String receipt_bank;
        private String receipt_bankAccount;
        private String receipt_address;
        private String receipt_phone;
        /**
         * The price breakdown uses primitive doubles, so absent values read as 0.0 rather than
         * null.
         */
        private double goods_price;
        private double discount_price;
        private double shipping_price;
        private double order_price;
        /**
         * A primitive long cannot be null; multiply by 1000L for millisecond APIs, e.g. 1500 s
         * gives 1500000 ms.
         */
        private long create_time;//秒
        /**
         * Reuses MyOrder's flag type, so the list entry and the detail expose the same four flags.
         */
        private MyOrder.OperateAllowable operateAllowable;
        /**
         * Two line-item lists: orderSkuList holds the OrderSkuVo entries from this file,
         * productList the cart product type; either may be null if not filled.
         */
        private List<OrderSkuVo> orderSkuList;
        private List<CartModel.ProductListBean> productList;

        public String getSn() {
            return sn;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getShip_status() {
            return ship_status;
        }

        public String getService_status() {
            return service_status;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getPayment_method_name() {
            return payment_method_name;
        }

        public String getLogi_name() {
            return logi_name;
        }

        public String getShip_time_str() {
            return ship_time_str;
        }

        public String getShip_name() {
            return ship_name;
        }

        public String getShip_mobile() {
            return ship_mobile;
        }

        public String getShip_addr() {
            return ship_addr;
        }

        public String getShipRegionString() {
            return shipRegionString;
        }

        public String getRebate_price() {
            return rebate_price;
        }

        public String getBalance_deduction() {
            return balance_deduction;
        }

        public String getReceipt_type() {
            return receipt_type;
        }

        public String getReceipt_title() {
            return receipt_title;
        }

        public String getReceipt_content() {
            return receipt_content;
        }

        public String getDuty_invoice() {
            return duty_invoice;
        }

        public String getReceipt_bank() {
            return receipt_bank;
        }

        public String getReceipt_bankAccount() {
            return receipt_bankAccount;
        }

        public String getReceipt_address() {
            return receipt_address;
        }

        public String getReceipt_phone() {
            return receipt_phone;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public double getShipping_price() {
            return shipping_price;
        }

        public double getOrder_price() {
            return order_price;
        }

        /**
         * The only price with a setter; it overwrites the stored total without recomputing it from
         * goods, discount and shipping prices, which stay unchanged.
         */
        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public long getCreate_time() {
            return create_time;
        }

        public MyOrder.OperateAllowable getOperateAllowable() {
            return operateAllowable;
        }

        public List<OrderSkuVo> getOrderSkuList() {
            return orderSkuList;
        }

        public List<CartModel.ProductListBean> getProductList() {
            return productList;
        }

        /**
         * 订单中的一个货品
         */
        public static class OrderSkuVo implements Serializable {
            /**
             * Item fields are read-only; int and double fields default to 0 and the boolean to
             * false when not filled.
             */
            private int product_id;
            private String product_sn;
            private String name;
            private String goods_image;
            private int num;
            private String specString;
            private String standard;
            private String manufacturer;
            private double purchase_price;
            /**
             * Defaults to false, so an item counts as not allowed unless the value is explicitly
             * true.
             */
            private boolean allowApplyService;

            public int getProduct_id() {
                return product_id;
            }

            public String getProduct_sn() {
                return product_sn;
            }

            public String getName() {
                return name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public int getNum() {
                return num;
            }

            public String getSpecString() {
                return specString;
            }

            public String getStandard() {
                return standard;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public double getPurchase_price() {
                return purchase_price;
            }

            public boolean isAllowApplyService() {
                return allowApplyService;
            }
        }
    }
}
