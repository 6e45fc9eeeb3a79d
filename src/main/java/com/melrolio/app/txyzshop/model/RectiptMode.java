/*
 * Member invoices response: BaseData status fields plus a list of entries that each carry title,
 * content, tax fields, bank and contact data, and a default flag. It shares no type with
 * ReceiptModel, so the two shapes can differ.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 会员的发票（普票 type 1，专票 type 2）
 */
public class RectiptMode extends BaseData {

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

    public static class DataBean {
        private int id;
        /**
         * A bare int; values besides the two codes in the class comment have no meaning here, and
         * an unset value reads as 0.
         */
        private int type;
        private String title;
        private String content;
        private String duty;
        private String bank;
        private String bankAccount;
        private String phone;
        private String address;
        /**
         * An int flag rather than a boolean; an unset value reads as 0.
         */
        private int is_default;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDuty() {
            return duty;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
