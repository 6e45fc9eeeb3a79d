/*
 * Saved invoice list response; the list sits one level down under data.receiptList and reuses
 * ReceiptModel.DataBean, so both responses share one entry shape, and reading it needs a null
 * check at data and at the list.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 已保存的发票列表
 */
public class ReceiptListModel extends BaseData {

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
        private List<ReceiptModel.DataBean> receiptList;

        public List<ReceiptModel.DataBean> getReceiptList() {
            return receiptList;
        }
    }
}
