/*
 * Gathers promotion details under the BaseData result and message: DataBean holds eight parts,
 * namely a seckill record, an exchange, a group buy, a half price, a minus, a full discount, a
 * gift and a bonus. Each part is its own nested class with read-only fields. Time windows come as
 * preformatted strings in some parts and as long values in others, and flags are ints rather than
 * booleans.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

public class GoodsPromotionDetail extends BaseData {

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

        /**
         * Typed as HalfPriceBean.SecKillGoodsVo, a static nested class, so it needs no
         * HalfPriceBean instance and is independent of halfPrice.
         */
        private HalfPriceBean.SecKillGoodsVo seckillGoodsVo;
        private Exchange exchange;
        private GroupBuy groupBuy;
        private HalfPriceBean halfPrice;
        private MinusBean minus;
        private FullDiscountBean fullDiscount;
        private GiftBean gift;
        /**
         * Any of these eight references is null when unset, so a caller reads each getter and
         * checks for null before use.
         */
        private BonusBean bonus;

        public HalfPriceBean.SecKillGoodsVo getSeckillGoodsVo() {
            return seckillGoodsVo;
        }

        public Exchange getExchange() {
            return exchange;
        }

        public GroupBuy getGroupBuy() {
            return groupBuy;
        }

        public HalfPriceBean getHalfPrice() {
            return halfPrice;
        }

        public MinusBean getMinus() {
            return minus;
        }

        public FullDiscountBean getFullDiscount() {
            return fullDiscount;
        }

        public GiftBean getGift() {
            return gift;
        }

        public BonusBean getBonus() {
            return bonus;
        }

        public static class HalfPriceBean {

            private String title;
            /**
             * Start and end times are Strings here, so no date parsing or ordering check happens
             * in this class.
             */
            private String start_time_str;
            private String end_time_str;

            public String getTitle() {
                return title;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }

            public static class SecKillGoodsVo {

                private int is_start;
                /**
                 * An int, while distance_end_time is a long, so it cannot hold values above
                 * 2147483647.
                 */
                private int seckill_start_time;
                /**
                 * seckill_price and original_price are separate doubles; no difference is computed
                 * here, e.g. 8.0 and 10.0 stay as given and any 2.0 saving is the caller's to work
                 * out.
                 */
                private double seckill_price;
                private double original_price;
                private int remain_quantity;
                private long distance_end_time;

                public int getIs_start() {
                    return is_start;
                }

                public int getSeckill_start_time() {
                    return seckill_start_time;
                }

                public double getSeckill_price() {
                    return seckill_price;
                }

                public double getOriginal_price() {
                    return original_price;
                }

                public int getRemain_quantity() {
                    return remain_quantity;
                }

                public long getDistance_end_time() {
                    return distance_end_time;
                }
            }
        }

        public static class Exchange {

            /**
             * Holds both a money part and an int point part; this class does not combine them.
             */
            private double exchange_money;
            private int exchange_point;

            public double getExchange_money() {
                return exchange_money;
            }

            public int getExchange_point() {
                return exchange_point;
            }
        }

        public static class GroupBuy {

            private double price;
            private double original_price;
            /**
             * A long, unlike the String times in HalfPriceBean and MinusBean.
             */
            private long end_time;

            public double getPrice() {
                return price;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public long getEnd_time() {
                return end_time;
            }
        }

        public static class MinusBean {

            /**
             * minus_price is a double; nothing here subtracts it from any price.
             */
            private double minus_price;
            private String start_time_str;
            private String end_time_str;

            public double getMinus_price() {
                return minus_price;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }
        }

        public static class FullDiscountBean {

            /**
             * The is_ fields are ints, so callers compare them to a number; their values are not
             * checked here.
             */
            private int is_full_minus;
            /**
             * full_money and minus_value are read separately; applying them, e.g. checking an
             * order of 120.0 against a full_money of 100.0 before taking minus_value off, is left
             * to the caller.
             */
            private double full_money;
            private double minus_value;
            private int is_discount;
            /**
             * discount_value is a double on its own; this class does not apply it to any price.
             */
            private double discount_value;
            private int is_free_ship;
            private int is_send_bonus;
            private int is_send_point;
            /**
             * point_value is an int alongside is_send_point; nothing here links the two.
             */
            private int point_value;
            private int is_send_gift;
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

        public static class GiftBean {

            private String gift_name;
            /**
             * gift_price is a double stored as given.
             */
            private double gift_price;

            public String getGift_name() {
                return gift_name;
            }

            public double getGift_price() {
                return gift_price;
            }
        }

        public static class BonusBean {

            /**
             * min_goods_amount and type_money are read separately; no comparison against
             * min_goods_amount happens here.
             */
            private double min_goods_amount;
            private double type_money;

            public double getMin_goods_amount() {
                return min_goods_amount;
            }

            public double getType_money() {
                return type_money;
            }
        }
    }
}
