/*
 * Points history response: BaseData status fields plus a list of entries, each with reason, time,
 * type and two amounts, point and mp.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 积分/庄豆明细
 */
public class Point extends BaseData {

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
        private String reason;
        /**
         * Seconds kept as a String; parse before use, e.g. Long.parseLong("90") times 1000 gives
         * 90000 ms, and non-numeric text throws NumberFormatException.
         */
        private String time;//秒
        private int type;//1 获得
        private int point;
        private int mp;

        public String getReason() {
            return reason;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public int getPoint() {
            return point;
        }

        public int getMp() {
            return mp;
        }
    }
}
