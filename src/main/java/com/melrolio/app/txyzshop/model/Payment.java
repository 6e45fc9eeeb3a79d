/*
 * Response listing payment methods: BaseData status fields, with data wrapping a list of
 * PaymentMethodVo entries. Only PaymentMethodVo is Serializable, so a single method can go through
 * Java serialization on its own while the envelope and DataBean cannot.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 支付方式列表
 */
public class Payment extends BaseData {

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

    public static class DataBean {
        /**
         * Extra wrapper level: the method list sits under data.payment, so reading it takes
         * getData().getPayment(), with null possible at either step.
         */
        private List<PaymentMethodVo> payment;

        public List<PaymentMethodVo> getPayment() {
            return payment;
        }
    }

    public static class PaymentMethodVo implements Serializable {
        private int method_id;
        private String plugin_id;
        private String method_name;
        private String client_type;

        public int getMethod_id() {
            return method_id;
        }

        /**
         * method_id, method_name and client_type have setters; plugin_id is read-only.
         */
        public void setMethod_id(int method_id) {
            this.method_id = method_id;
        }

        public String getPlugin_id() {
            return plugin_id;
        }

        public String getMethod_name() {
            return method_name;
        }

        public void setMethod_name(String method_name) {
            this.method_name = method_name;
        }

        public String getClient_type() {
            return client_type;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }
    }
}
