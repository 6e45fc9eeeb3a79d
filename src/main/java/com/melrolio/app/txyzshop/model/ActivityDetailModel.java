/*
 * Response model for a promotion's details: the common result code and message, plus a data block
 * that groups the activity rules, a coupon part and a gift part.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

public class ActivityDetailModel extends BaseData {

    /**
     * getResult and getMessage are overridden to return these public fields, so code that holds
     * the object as BaseData reads this response's status.
     */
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

        private ActivityBean activity;
        private BonusBean bonus;
        private GiftBean gift;

        public ActivityBean getActivity() {
            return activity;
        }

        public BonusBean getBonus() {
            return bonus;
        }

        public GiftBean getGift() {
            return gift;
        }

        public static class ActivityBean {

            /**
             * The is_ fields are int switches whose amounts sit in the fields that follow them,
             * such as full_money and minus_value for is_full_minus, or point_value for
             * is_send_point.
             */
            private int is_full_minus;
            private double full_money;
            private double minus_value;
            private int is_discount;
            private double discount_value;
            private int is_free_ship;
            private int is_send_bonus;
            private int is_send_point;
            private int point_value;
            private int is_send_gift;
            /**
             * Start and end times arrive as ready-made strings here, whereas Bouns keeps its
             * validity dates as long timestamps.
             */
            private String start_time_str;
            private String end_time_str;

            public int getIs_full_minus() {
                return is_full_minus;
            }

            public double getFull_money() {
                return full_money;
            }

            public double getMinus_value() {
                return minus_value;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public double getDiscount_value() {
                return discount_value;
            }

            public int getIs_free_ship() {
                return is_free_ship;
            }

            public int getIs_send_bonus() {
                return is_send_bonus;
            }

            public int getIs_send_point() {
                return is_send_point;
            }

            public int getPoint_value() {
                return point_value;
            }

            public int getIs_send_gift() {
                return is_send_gift;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }
        }

        /**
         * Coupon part of the data block, holding two money amounts as doubles.
         */
        public static class BonusBean {

            private double min_goods_amount;
            private double type_money;

            public double getMin_goods_amount() {
                return min_goods_amount;
            }

            public double getType_money() {
                return type_money;
            }
        }

        /**
         * The gift part exposes only its name.
         */
        public static class GiftBean {

            private String gift_name;

            public String getGift_name() {
                return gift_name;
            }
        }
    }
}
