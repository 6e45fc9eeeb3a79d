/*
 * Holds a generic reply with a result code and a message. After an add-to-cart it also carries a
 * count, which can appear in two places: inside data, or on the object itself.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

/**
 * 通用应答：结果、消息，加入购物车后带购物车数量 count
 */
public class ToCart extends BaseData {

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

    /**
     * Unlike data.count, this count has a setter, so callers can store a value here themselves.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
