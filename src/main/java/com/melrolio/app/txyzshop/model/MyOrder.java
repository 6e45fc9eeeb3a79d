/*
 * Summary of one order for list use: identifiers, seller, status and payment texts, total amount,
 * the operations currently allowed and its product lines. It is not a BaseData response itself;
 * OrderResult carries a list of these, and the order detail in Order reuses the nested
 * OperateAllowable type. Fields are private with getters only, apart from the two setters on
 * OperateAllowable.
 */
package com.melrolio.app.txyzshop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表中的一个订单。
 */
public class MyOrder {

    private String sn;
    private int order_id;
    private String seller_name;
    private String order_status;
    private String order_status_text;
    /**
     * Boxed Double, so it is null when absent; unboxing it in arithmetic throws
     * NullPointerException.
     */
    private Double order_amount;
    private String pay_status;
    private String payment_type;
    private String rebate_status;
    private OperateAllowable operateAllowable;
    private List<CartModel.ProductListBean> productList;

    public String getSn() {
        return sn;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public Double getOrder_amount() {
        return order_amount;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getRebate_status() {
        return rebate_status;
    }

    public OperateAllowable getOperateAllowable() {
        return operateAllowable;
    }

    public List<CartModel.ProductListBean> getProductList() {
        return productList;
    }

    /**
     * 订单当前允许的操作
     */
    public static class OperateAllowable implements Serializable {
        private boolean allowPay;
        private boolean allowCancel;
        /**
         * allowCancel and allowRog have setters, so code can change them locally; allowPay and
         * allowShip are read-only and stay false unless filled.
         */
        private boolean allowRog;
        private boolean allowShip;

        public boolean isAllowPay() {
            return allowPay;
        }

        public boolean isAllowCancel() {
            return allowCancel;
        }

        public void setAllowCancel(boolean allowCancel) {
            this.allowCancel = allowCancel;
        }

        public boolean isAllowRog() {
            return allowRog;
        }

        public void setAllowRog(boolean allowRog) {
            this.allowRog = allowRog;
        }

        public boolean isAllowShip() {
            return allowShip;
        }
    }
}
