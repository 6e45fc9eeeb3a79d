/*
 * Holds the list of orders awaiting review. Each order holds a list of products, each with a goods
 * id, image, name and seller name.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 待评价的订单
 */
public class WaitComment extends BaseData {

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
        /**
         * Only each order's product list is read. An order without productList leaves this null.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {
            private int goods_id;
            /**
             * May lack a scheme. AndroidUtils.setImageForError adds one through TestImagePlun.
             */
            private String goods_image;
            private String name;
            private String seller_name;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getName() {
                return name;
            }

            public String getSeller_name() {
                return seller_name;
            }
        }
    }
}
