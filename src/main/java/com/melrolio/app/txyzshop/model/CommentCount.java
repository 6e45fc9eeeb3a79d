/*
 * Reports comment counts split into all, good, general, poor and image, alongside the BaseData
 * result and message.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

public class CommentCount extends BaseData {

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
     * Nothing here checks that the counts agree, for example that all equals good + general +
     * poor; each getter returns its own field as is.
     */
    public static class DataBean {

        private int all;
        private int good;
        private int general;
        private int poor;
        private int image;

        public int getAll() {
            return all;
        }

        public int getGood() {
            return good;
        }

        public int getGeneral() {
            return general;
        }

        public int getPoor() {
            return poor;
        }

        public int getImage() {
            return image;
        }
    }
}
