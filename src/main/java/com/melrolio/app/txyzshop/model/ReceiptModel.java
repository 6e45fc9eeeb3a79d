/*
 * Response to adding an invoice: BaseData status fields plus the stored entry. ReceiptListModel
 * reuses DataBean as its list element, so changing these fields changes both responses.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

/**
 * 新增发票的应答
 */
public class ReceiptModel extends BaseData {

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
         * id and type are ints and read 0 if not filled; the other fields are strings and read
         * null.
         */
        private int id;
        private String title;
        private String content;
        private int type;
        private String duty;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public String getDuty() {
            return duty;
        }
    }
}
