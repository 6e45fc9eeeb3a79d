/*
 * Holds a store's home-page goods grouped into hot, new and recommended lists, all using the item
 * type from StoreTagGoods.
 */
package com.melrolio.app.txyzshop.model;

import com.google.gson.annotations.SerializedName;
import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 店铺首页商品
 */
public class StoreIndexGoods extends BaseData {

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
        private List<StoreTagGoods.DataBean> hot;
        /**
         * new is a Java keyword, so the field is named newX and the annotation maps it to the JSON
         * key new. Without it, this list would stay null after Gson parsing.
         */
        @SerializedName("new")
        private List<StoreTagGoods.DataBean> newX;
        private List<StoreTagGoods.DataBean> recommend;

        public List<StoreTagGoods.DataBean> getHot() {
            return hot;
        }

        public List<StoreTagGoods.DataBean> getNewX() {
            return newX;
        }

        public List<StoreTagGoods.DataBean> getRecommend() {
            return recommend;
        }
    }
}
