/*
 * Lists favorites, each with favorite_id, goods_id, name, price and thumbnail, under the BaseData
 * result and message.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class Favorite extends BaseData {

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

    public static class DataBean {

        /**
         * favorite_id and goods_id are separate ids; neither is derived from the other in this
         * class.
         */
        private int favorite_id;
        private int goods_id;
        private String name;
        /**
         * price is a String here, unlike the double price in Goods, so callers must parse it
         * before doing arithmetic.
         */
        private String price;
        private String thumbnail;

        public int getFavorite_id() {
            return favorite_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
