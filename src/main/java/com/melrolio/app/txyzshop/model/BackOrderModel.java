/*
 * Response model for the refund list; each DataBean is one summary row with an int id, a string
 * serial number, a long creation time and a status text.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class BackOrderModel extends BaseData {

    public int result;
    public String message;
    public List<DataBean> data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is the numeric key, and sn is a separate string serial.
         */
        private int id;
        private String sn;
        private long create_time;
        private String refund_status_text;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getRefund_status_text() {
            return refund_status_text;
        }
    }
}
