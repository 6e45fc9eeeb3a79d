/*
 * Holds a store's goods-category response as a tree in which each node carries its own id, its
 * parent's id and a name.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 店铺商品分类
 */
public class StoreCategory extends BaseData {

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
        private int store_cat_id;
        private int store_cat_pid;
        private String store_cat_name;
        /**
         * Children use the same DataBean type, so nodes nest as deep as the data goes. A node with
         * no children field keeps this list null.
         */
        private List<DataBean> children;

        public int getStore_cat_id() {
            return store_cat_id;
        }

        public int getStore_cat_pid() {
            return store_cat_pid;
        }

        public String getStore_cat_name() {
            return store_cat_name;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }
}
