/*
 * Holds one page of wallet records, kept one level down in data.result.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 钱包收支明细分页
 */
public class WalletDetailAllDto extends BaseData {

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
         * Shares the name result with the outer int code, but holds the records.
         * getData().getResult() returns the records, while getResult() returns the code.
         */
        private List<WalletDetailLists> result;

        public List<WalletDetailLists> getResult() {
            return result;
        }
    }
}
