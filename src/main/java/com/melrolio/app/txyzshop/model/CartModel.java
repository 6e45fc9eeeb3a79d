/*
 * Models one seller's block of the shopping cart: seller limits, a price summary, a flat product
 * list, gift and coupon lists, and the same cart regrouped by promotion. The two selection checks
 * walk only the promotion groups and never the flat productList. Server selection lives in the int
 * is_check, edit-mode selection in the local boolean check, and nothing here keeps the two in
 * step. Every nested type is Serializable as well, which Java serialization of the whole object
 * graph requires.
 */
package com.melrolio.app.txyzshop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中一个店铺的商品
 */
public class CartModel implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class layout; adding,
     * removing or retyping a field stops CartModel objects serialized with the earlier layout from
     * being read back.
     */
    private int seller_id;
    private String seller_name;
    /**
     * free_amount and min_amount are raw doubles; nothing in this class compares any total against
     * them.
     */
    private double free_amount;
    private double min_amount;
    private PriceBean price;
    /**
     * Flat list of the seller's products, kept apart from the per-promotion lists and read by
     * neither selection check.
     */
    private List<ProductListBean> productList;
    private List<FullDiscountGift> giftList;
    private List<Coupon> giftCouponList;
    /**
     * Must be non-null, as must each group's productList, or both selection checks throw
     * NullPointerException while iterating.
     */
    private List<PromotionListBean> promotionList;

    public int getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public double getFree_amount() {
        return free_amount;
    }

    public double getMin_amount() {
        return min_amount;
    }

    public PriceBean getPrice() {
        return price;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<FullDiscountGift> getGiftList() {
        return giftList;
    }

    public List<Coupon> getGiftCouponList() {
        return giftCouponList;
    }

    public List<PromotionListBean> getPromotionList() {
        return promotionList;
    }

    /**
     * 店铺是否全选：每件商品的 is_check 都为 1
     */
    public boolean storeIsCheck() {
        // Returns false at the first product whose is_check is not exactly 1, so 0 and 2 both
        // count as unselected. Example: groups [1, 1] and [1, 0] return false on the fourth
        // product; an empty promotionList returns true.
        for (PromotionListBean promotion : promotionList) {
            for (PromotionListBean.ProductListBeanX product : promotion.getProductList()) {
                if (product.getIs_check() != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 编辑模式下店铺是否全选：每件商品的本地选中标记都为 true
     */
    public boolean storeEditIsCheck() {
        // Same walk as storeIsCheck, but on the local check flag, which is false in a new object
        // until setCheck changes it, so a fresh product makes this return false.
        for (PromotionListBean promotion : promotionList) {
            for (PromotionListBean.ProductListBeanX product : promotion.getProductList()) {
                if (!product.isCheck()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the store's goods price is modelled.
     */
    public static class PriceBean implements Serializable {

        private double goods_price;

        public double getGoods_price() {
            return goods_price;
        }
    }

    /**
     * Entry of the flat product list; neither selection check reads its is_check.
     */
    public static class ProductListBean implements Serializable {

        private int product_id;
        private int goods_id;
        private String name;
        private String goods_image;
        private String specString;
        private double purchase_price;
        private int num;
        private int point;
        private int is_check;
        private boolean flag;

        public int getProduct_id() {
            return product_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getSpecString() {
            return specString;
        }

        public double getPurchase_price() {
            return purchase_price;
        }

        public int getNum() {
            return num;
        }

        public int getPoint() {
            return point;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Gift attached to this seller's block, identified by gift_id.
     */
    public static class FullDiscountGift implements Serializable {

        private int gift_id;
        private String gift_name;

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }
    }

    /**
     * Coupon reference that carries only its id.
     */
    public static class Coupon implements Serializable {

        private int coupon_id;

        public int getCoupon_id() {
            return coupon_id;
        }
    }

    /**
     * Pairs a spec value id with its display text.
     */
    public static class SpecListBean implements Serializable {

        private int spec_value_id;
        private String spec_value;

        public int getSpec_value_id() {
            return spec_value_id;
        }

        public String getSpec_value() {
            return spec_value;
        }
    }

    /**
     * One promotion group: its type string, the rule details, three money figures and the products
     * the group covers.
     */
    public static class PromotionListBean implements Serializable {

        private String promotion_type;
        private ActivityDetailBean activity_detail;
        /**
         * subtotal, spreadPrice and discountPrice are stored as received; this class does no
         * arithmetic on them, so changing the products does not update them.
         */
        private double subtotal;
        private double spreadPrice;
        private double discountPrice;
        private List<ProductListBeanX> productList;

        public String getPromotion_type() {
            return promotion_type;
        }

        public ActivityDetailBean getActivity_detail() {
            return activity_detail;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public double getSpreadPrice() {
            return spreadPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public List<ProductListBeanX> getProductList() {
            return productList;
        }

        /**
         * Flags and ids are stored as sent; bonus_id and gift_id are not matched here against
         * giftCouponList or giftList.
         */
        public static class ActivityDetailBean implements Serializable {

            private int fd_id;
            private int is_full_minus;
            private int is_discount;
            private double discount_value;
            private int is_free_ship;
            private int is_send_bonus;
            private int bonus_id;
            private int is_send_point;
            private int point_value;
            private int is_send_gift;
            private int gift_id;

            public int getFd_id() {
                return fd_id;
            }

            public int getIs_full_minus() {
                return is_full_minus;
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

            public int getBonus_id() {
                return bonus_id;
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

            public int getGift_id() {
                return gift_id;
            }
        }

        /**
         * A product inside a promotion group, and the unit that both selection checks inspect.
         */
        public static class ProductListBeanX implements Serializable {

            private int product_id;
            private int goods_id;
            private String name;
            private String goods_image;
            private String specString;
            private double subtotal;
            private int num;
            /**
             * Server-side selection as an int; storeIsCheck treats only the value 1 as selected.
             */
            private int is_check;
            private int seller_id;
            private String seller_name;
            /**
             * Activities attached to this product, each with its own is_check, type string and
             * time window.
             */
            private List<GroupListBeanX> single_list;
            /**
             * Local edit-mode selection, separate from is_check; Java serialization carries it
             * along because it is not transient.
             */
            private boolean check;

            public int getProduct_id() {
                return product_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getSpecString() {
                return specString;
            }

            public double getSubtotal() {
                return subtotal;
            }

            public int getNum() {
                return num;
            }

            public int getIs_check() {
                return is_check;
            }

            public int getSeller_id() {
                return seller_id;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public List<GroupListBeanX> getSingle_list() {
                return single_list;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * storeEditIsCheck reads this flag, so edit-mode select-all holds only once every
             * product in every group has been set to true.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Entry of single_list, holding an activity id, a title, a type string and start and
             * end times as raw long timestamps.
             */
            public static class GroupListBeanX implements Serializable {

                private int is_check;
                private String title;
                private int activity_id;
                private String promotion_type;
                private long start_time;
                private long end_time;

                public int getIs_check() {
                    return is_check;
                }

                public String getTitle() {
                    return title;
                }

                public int getActivity_id() {
                    return activity_id;
                }

                public String getPromotion_type() {
                    return promotion_type;
                }

                public long getStart_time() {
                    return start_time;
                }

                public long getEnd_time() {
                    return end_time;
                }
            }
        }
    }
}
