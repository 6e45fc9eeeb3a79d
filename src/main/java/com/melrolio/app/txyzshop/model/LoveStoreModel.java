/*
 * Response envelope that carries a status code, a message and a list of shops, each with an id, a
 * name and a logo string; result and message override BaseData's accessors.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class LoveStoreModel extends BaseData {

    public int result;
    public String message;
    public List<DataBean> data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop entry; its fields are private with no setters, so only reflection can fill them,
     * and an unset shop_id reads as 0.
     */
    public static class DataBean {

        private int shop_id;
        private String shop_name;
        private String shop_logo;

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }
    }
}
