/*
 * Response model with three coupon tallies: unused, used and expired, each an int.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

public class BounsCount extends BaseData {

    public int result;
    public String message;
    public DataBean data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The three counters are independent; nothing here derives a total from them or checks one.
     */
    public static class DataBean {

        private int unused_count;
        private int used_count;
        private int expired_count;

        public int getUnused_count() {
            return unused_count;
        }

        public int getUsed_count() {
            return used_count;
        }

        public int getExpired_count() {
            return expired_count;
        }
    }
}
