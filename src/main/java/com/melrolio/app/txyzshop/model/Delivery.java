/*
 * Models a shipment lookup: data holds one delivery with logi_name and logi_no, plus an express
 * list of context and time entries, next to the BaseData result and message.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class Delivery extends BaseData {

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

        private DeliveryBean delivery;
        /**
         * getExpress returns this same list, so changes a caller makes show in the bean; it is
         * null until assigned.
         */
        private List<ExpressBean> express;

        public DeliveryBean getDelivery() {
            return delivery;
        }

        public List<ExpressBean> getExpress() {
            return express;
        }

        public static class DeliveryBean {

            private String logi_name;
            private String logi_no;

            public String getLogi_name() {
                return logi_name;
            }

            public String getLogi_no() {
                return logi_no;
            }
        }

        public static class ExpressBean {

            private String context;
            /**
             * Kept as a String, so no date parsing or checking happens here.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
