/*
 * Holds a list of bonus entries plus one default entry stored on its own, with an int result and a
 * message, through plain getter/setter pairs with no checks. DataBean carries one entry's store,
 * amounts, send and use date ranges, counters and a mutable check flag, and its toString dumps the
 * fields for logging.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

public class Bonus {

    /**
     * Defaults to 0 when never set; nothing in this class gives meaning to its values.
     */
    private int result;
    private String message;
    private List<DataBean> data;
    /**
     * A separate reference from the data list: setting it does not add it to data, and nothing
     * here checks that it is one of the list's entries.
     */
    private DataBean defautBonusBean;

    public DataBean getDefautBonusBean() {
        return defautBonusBean;
    }

    public void setDefautBonusBean(DataBean defautBonusBean) {
        this.defautBonusBean = defautBonusBean;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object's contents; it
     * is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Fields start at Java defaults (0, 0.0, null) except check; several fields are declared
     * further down the class body, which Java allows.
     */
    public static class DataBean {

        private int bonus_id;
        private int store_id;
        private String store_name;
        /**
         * Amounts are doubles, so they hold binary approximations, e.g. 0.1 + 0.2 evaluates to
         * 0.30000000000000004.
         */
        private double type_money;
        private double min_goods_amount;
        /**
         * The four date fields are longs here, while the bonus classes in NewOrderAPI keep their
         * dates as ints.
         */
        private long use_start_date;
        private long use_end_date;
        private int is_given;
        private int type_id;
        private long send_start_date;
        private long send_end_date;
        private int send_type;
        private int create_num;
        private int use_num;
        private int limit_num;
        private double min_amount;
        private double max_amount;
        /**
         * The only field with an initializer; it is not derived from any other field and changes
         * only through setCheck.
         */
        private boolean check = false;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        private int belong;

        public int getBelong() {
            return belong;
        }

        public void setBelong(int belong) {
            this.belong = belong;
        }

        public int getBonus_id() {
            return bonus_id;
        }

        public void setBonus_id(int bonus_id) {
            this.bonus_id = bonus_id;
        }

        public int getCreate_num() {
            return create_num;
        }

        public void setCreate_num(int create_num) {
            this.create_num = create_num;
        }

        /**
         * Typed Object, so it holds whatever value is assigned, and readers must check its runtime
         * type before casting.
         */
        private Object img_bonus;

        public Object getImg_bonus() {
            return img_bonus;
        }

        public void setImg_bonus(Object img_bonus) {
            this.img_bonus = img_bonus;
        }

        public int getIs_given() {
            return is_given;
        }

        public void setIs_given(int is_given) {
            this.is_given = is_given;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public double getMax_amount() {
            return max_amount;
        }

        public void setMax_amount(double max_amount) {
            this.max_amount = max_amount;
        }

        public double getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(double min_amount) {
            this.min_amount = min_amount;
        }

        public double getMin_goods_amount() {
            return min_goods_amount;
        }

        public void setMin_goods_amount(double min_goods_amount) {
            this.min_goods_amount = min_goods_amount;
        }

        public Object getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(Object order_sn) {
            this.order_sn = order_sn;
        }

        public int getReceived_num() {
            return received_num;
        }

        public void setReceived_num(int received_num) {
            this.received_num = received_num;
        }

        public Object getRecognition() {
            return recognition;
        }

        public void setRecognition(Object recognition) {
            this.recognition = recognition;
        }

        public long getSend_end_date() {
            return send_end_date;
        }

        public void setSend_end_date(long send_end_date) {
            this.send_end_date = send_end_date;
        }

        /**
         * Declared to return Object, so the long field is autoboxed to a Long; callers need a cast
         * to get a number back.
         */
        public Object getSend_start_date() {
            return send_start_date;
        }

        public void setSend_start_date(long send_start_date) {
            this.send_start_date = send_start_date;
        }

        public int getSend_type() {
            return send_type;
        }

        public void setSend_type(int send_type) {
            this.send_type = send_type;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public double getType_money() {
            return type_money;
        }

        public void setType_money(double type_money) {
            this.type_money = type_money;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public long getUse_end_date() {
            return use_end_date;
        }

        public void setUse_end_date(long use_end_date) {
            this.use_end_date = use_end_date;
        }

        public int getUse_num() {
            return use_num;
        }

        public void setUse_num(int use_num) {
            this.use_num = use_num;
        }

        public long getUse_start_date() {
            return use_start_date;
        }

        public void setUse_start_date(long use_start_date) {
            this.use_start_date = use_start_date;
        }

        /**
         * Overload taking int; the value widens to long unchanged, so 1500 stores 1500L. A call
         * with an int argument picks this one and a long picks the other.
         */
        public void setUse_start_date(int use_start_date) {
            this.use_start_date = use_start_date;
        }

        private Object order_sn;
        private int received_num;
        private Object recognition;
        private String type_name;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Includes every field except store_name; only type_name is quoted, null Objects print as
         * "null" and doubles in Java's default form, e.g. 5.0.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "belong=" + belong +
                    ", bonus_id=" + bonus_id +
                    ", check=" + check +
                    ", create_num=" + create_num +
                    ", img_bonus=" + img_bonus +
                    ", is_given=" + is_given +
                    ", limit_num=" + limit_num +
                    ", max_amount=" + max_amount +
                    ", min_amount=" + min_amount +
                    ", min_goods_amount=" + min_goods_amount +
                    ", order_sn=" + order_sn +
                    ", received_num=" + received_num +
                    ", recognition=" + recognition +
                    ", send_end_date=" + send_end_date +
                    ", send_start_date=" + send_start_date +
                    ", send_type=" + send_type +
                    ", store_id=" + store_id +
                    ", type_id=" + type_id +
                    ", type_money=" + type_money +
                    ", type_name='" + type_name + '\'' +
                    ", use_end_date=" + use_end_date +
                    ", use_num=" + use_num +
                    ", use_start_date=" + use_start_date +
                    '}';
        }
    }
}
