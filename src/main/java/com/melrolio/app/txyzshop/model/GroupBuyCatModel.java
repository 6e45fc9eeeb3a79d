/*
 * Lists categories, each a catid with a cat_name, under data; it does not extend BaseData, so it
 * has no result or message.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

public class GroupBuyCatModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int catid;
        private String cat_name;

        public int getCatid() {
            return catid;
        }

        public String getCat_name() {
            return cat_name;
        }
    }
}
