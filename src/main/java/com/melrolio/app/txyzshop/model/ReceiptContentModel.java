/*
 * Response with BaseData status fields and a list of invoice-content choices, each holding a
 * single receipt_content string; the list may be null, and an empty list means no choices.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 发票内容选项
 */
public class ReceiptContentModel extends BaseData {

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
        private String receipt_content;

        public String getReceipt_content() {
            return receipt_content;
        }
    }
}
