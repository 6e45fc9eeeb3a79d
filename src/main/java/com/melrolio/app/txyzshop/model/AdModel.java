/*
 * Response model for an advert, holding the common result code and message plus a data block with
 * an attachment URL string and a name.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

public class AdModel extends BaseData {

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

    public static class DataBean {

        private String atturl;
        private String aname;

        public String getAtturl() {
            return atturl;
        }

        public String getAname() {
            return aname;
        }
    }
}
