/*
 * Lists gallery entries, each holding one String named big, under the BaseData result and message.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class GoodsGallery extends BaseData {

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
         * The only field of an entry; null when unset.
         */
        private String big;

        public String getBig() {
            return big;
        }
    }
}
