/*
 * List of flash-sale slots, each with a start hour text and a countdown; no status fields.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

/**
 * 秒杀时间段
 */
public class SecKillParentModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time_text;//开始的整点，如 "10"
        private int distance;//距开始的秒数，0 为已开始

        public String getTime_text() {
            return time_text;
        }

        /**
         * Seconds as an int; e.g. 5400 splits into 1 h 30 min through 5400 / 3600 and 5400 % 3600
         * / 60.
         */
        public int getDistance() {
            return distance;
        }
    }
}
