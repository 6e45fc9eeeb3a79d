/*
 * Response model for one refund's details: the common status fields plus a data block that pairs a
 * Refund record with the list of goods it covers. Refund and RefundGoods are nested directly in
 * this class, not inside DataBean.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class BackOrderDatail extends BaseData {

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

        private Refund refund;
        private List<RefundGoods> goodsList;

        public Refund getRefund() {
            return refund;
        }

        public List<RefundGoods> getGoodsList() {
            return goodsList;
        }
    }

    public static class Refund {

        private String sn;
        private String refuse_type;
        /**
         * The amount is a double and the points an int, both kept exactly as received.
         */
        private double refund_price;
        private int refund_point;
        /**
         * Creation time is a raw long timestamp; formatting it is left to whoever displays it.
         */
        private long create_time;
        /**
         * Status and account type arrive as text rather than codes.
         */
        private String refund_status_text;
        private String account_type_text;
        private String return_account;
        private String refund_reason;

        public String getSn() {
            return sn;
        }

        public String getRefuse_type() {
            return refuse_type;
        }

        public double getRefund_price() {
            return refund_price;
        }

        public int getRefund_point() {
            return refund_point;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getRefund_status_text() {
            return refund_status_text;
        }

        public String getAccount_type_text() {
            return account_type_text;
        }

        public String getReturn_account() {
            return return_account;
        }

        public String getRefund_reason() {
            return refund_reason;
        }
    }

    /**
     * Each goods entry holds only an image and a name.
     */
    public static class RefundGoods {

        private String goods_image;
        private String goods_name;

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }
}
