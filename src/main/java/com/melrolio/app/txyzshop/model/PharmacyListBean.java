/*
 * List of nearby places, each with a title, address and category string; it has no status fields,
 * does not extend BaseData, and the list reads null if never filled.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

/**
 * 地图附近药店
 */
public class PharmacyListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String address;
        private String category;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getCategory() {
            return category;
        }
    }
}
