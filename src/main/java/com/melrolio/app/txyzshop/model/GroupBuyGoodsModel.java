/*
 * Nests goods two levels deep: getData().getResult() yields the list of ResultBean items, each
 * with goods_id, goods_name, img_url, price, original_price, buy_num and goods_num.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

public class GroupBuyGoodsModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Here result is a list of items, not the int status code that BaseData subclasses carry
         * under the same name.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int goods_id;
            private String goods_name;
            private String img_url;
            private double price;
            /**
             * price and original_price are both kept; no difference is derived here.
             */
            private double original_price;
            private int buy_num;
            private int goods_num;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public double getPrice() {
                return price;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public int getBuy_num() {
                return buy_num;
            }

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}
