/*
 * Models a nested result: an int result, untyped message and code, and a DataBean holding one
 * default bonus, a total count and a list of per-store groups, each carrying its own bonus list.
 * Every level is a plain getter/setter bean, so nothing here enforces how the default bonus, the
 * count and the store lists relate. DefautBonusBean and BonusListBean declare the same twelve
 * fields with the same types, while TotalStoreBonusBean repeats those names mostly as Object and
 * adds store fields and the nested list.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

public class NewOrderAPI {

    /**
     * Defaults to 0 if never set; this class gives no meaning to its values.
     */
    private int result;
    /**
     * message and code are Object, so they take a value of any type as assigned; callers must
     * check instanceof before casting.
     */
    private Object message;
    private DataBean data;
    private Object code;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    /**
     * Its three fields are independent, and nothing keeps totalNum equal to the size of
     * totalStoreBonus or to any count of bonuses.
     */
    public static class DataBean {

        /**
         * Held apart from the store lists as its own object, so changes to it do not reach any
         * BonusListBean with the same bonus_id.
         */
        private DefautBonusBean defautBonus;
        /**
         * Plain int defaulting to 0; it is stored as set, not computed from the lists.
         */
        private int totalNum;
        /**
         * Null until set; each element pairs a store id and name with that group's own bonusList.
         */
        private List<TotalStoreBonusBean> totalStoreBonus;

        public DefautBonusBean getDefautBonus() {
            return defautBonus;
        }

        public void setDefautBonus(DefautBonusBean defautBonus) {
            this.defautBonus = defautBonus;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<TotalStoreBonusBean> getTotalStoreBonus() {
            return totalStoreBonus;
        }

        public void setTotalStoreBonus(List<TotalStoreBonusBean> totalStoreBonus) {
            this.totalStoreBonus = totalStoreBonus;
        }

        /**
         * Same field names and types as BonusListBean but a separate class, so neither can be
         * assigned to the other; copying between them needs field-by-field code.
         */
        public static class DefautBonusBean {

            private int bonus_id;
            private String bonus_sn;
            private int bonus_type_id;
            private int member_id;
            /**
             * Money values are doubles and hold binary approximations; 0.1 is stored as the
             * nearest double, not exactly.
             */
            private double type_money;
            private double min_goods_amount;
            private int is_used;
            /**
             * used_time, usable and usable_term are Object and keep any assigned value without
             * conversion.
             */
            private Object used_time;
            /**
             * Dates are ints here, reaching at most 2147483647, while Bonus.DataBean stores its
             * dates as long; moving a value from there to here needs an explicit narrowing cast.
             */
            private int use_start_date;
            private int use_end_date;
            private Object usable;
            private Object usable_term;

            public int getBonus_id() {
                return bonus_id;
            }

            public void setBonus_id(int bonus_id) {
                this.bonus_id = bonus_id;
            }

            public double getType_money() {
                return type_money;
            }

            public void setType_money(double type_money) {
                this.type_money = type_money;
            }

            public double getMin_goods_amount() {
                return min_goods_amount;
            }

            public void setMin_goods_amount(double min_goods_amount) {
                this.min_goods_amount = min_goods_amount;
            }

            public int getIs_used() {
                return is_used;
            }

            public void setIs_used(int is_used) {
                this.is_used = is_used;
            }

            /**
             * Returns the stored Object unchanged; it may be null, a Boolean, a number or any
             * other type, depending on what was set.
             */
            public Object getUsable() {
                return usable;
            }

            public void setUsable(Object usable) {
                this.usable = usable;
            }

            public Object getUsable_term() {
                return usable_term;
            }

            public void setUsable_term(Object usable_term) {
                this.usable_term = usable_term;
            }

            public int getUse_start_date() {
                return use_start_date;
            }

            public void setUse_start_date(int use_start_date) {
                this.use_start_date = use_start_date;
            }

            public int getUse_end_date() {
                return use_end_date;
            }

            public void setUse_end_date(int use_end_date) {
                this.use_end_date = use_end_date;
            }

            public Object getUsed_time() {
                return used_time;
            }

            public void setUsed_time(Object used_time) {
                this.used_time = used_time;
            }


            public String getBonus_sn() {
                return bonus_sn;
            }

            public void setBonus_sn(String bonus_sn) {
                this.bonus_sn = bonus_sn;
            }

            public int getBonus_type_id() {
                return bonus_type_id;
            }

            public void setBonus_type_id(int bonus_type_id) {
                this.bonus_type_id = bonus_type_id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }


        }

        /**
         * Repeats the single-bonus field names with mostly Object types, plus store_id, store_name
         * and a nested bonusList; nothing links its Object-typed amounts to the values inside
         * bonusList.
         */
        public static class TotalStoreBonusBean {

            /**
             * Object-typed, so a number is held as whatever boxed type was assigned, e.g. Integer
             * or Double, and must be checked before any arithmetic.
             */
            private Object bonus_id;
            private Object type_money;
            private Object min_goods_amount;
            /**
             * The only bonus field kept as int in this class; it defaults to 0.
             */
            private int is_used;
            private Object use_start_date;
            private Object use_end_date;
            private Object used_time;
            private Object bonus_sn;
            private Object bonus_type_id;
            private Object usable;
            private Object usable_term;
            private Object member_id;
            private int store_id;
            private String store_name;
            /**
             * Returned and stored by reference, so a caller editing the list changes this group's
             * contents; it is null until set.
             */
            private List<BonusListBean> bonusList;

            public Object getBonus_id() {
                return bonus_id;
            }

            public void setBonus_id(Object bonus_id) {
                this.bonus_id = bonus_id;
            }

            public Object getType_money() {
                return type_money;
            }

            public void setType_money(Object type_money) {
                this.type_money = type_money;
            }

            public Object getMin_goods_amount() {
                return min_goods_amount;
            }

            public void setMin_goods_amount(Object min_goods_amount) {
                this.min_goods_amount = min_goods_amount;
            }

            public int getIs_used() {
                return is_used;
            }

            public void setIs_used(int is_used) {
                this.is_used = is_used;
            }

            public Object getUsable() {
                return usable;
            }

            public void setUsable(Object usable) {
                this.usable = usable;
            }

            public Object getUsable_term() {
                return usable_term;
            }

            public void setUsable_term(Object usable_term) {
                this.usable_term = usable_term;
            }

            /**
             * Getter and setter pass the Object through untouched, so an int set here is read back
             * as an Integer.
             */
            public Object getUse_start_date() {
                return use_start_date;
            }

            public void setUse_start_date(Object use_start_date) {
                this.use_start_date = use_start_date;
            }

            public Object getUse_end_date() {
                return use_end_date;
            }

            public void setUse_end_date(Object use_end_date) {
                this.use_end_date = use_end_date;
            }

            public Object getUsed_time() {
                return used_time;
            }

            public void setUsed_time(Object used_time) {
                this.used_time = used_time;
            }

            public Object getBonus_sn() {
                return bonus_sn;
            }

            public void setBonus_sn(Object bonus_sn) {
                this.bonus_sn = bonus_sn;
            }

            public Object getBonus_type_id() {
                return bonus_type_id;
            }

            public void setBonus_type_id(Object bonus_type_id) {
                this.bonus_type_id = bonus_type_id;
            }

            public Object getMember_id() {
                return member_id;
            }

            public void setMember_id(Object member_id) {
                this.member_id = member_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public List<BonusListBean> getBonusList() {
                return bonusList;
            }

            public void setBonusList(List<BonusListBean> bonusList) {
                this.bonusList = bonusList;
            }

            /**
             * One bonus inside a store group, with the same typed fields as DefautBonusBean;
             * is_used and both dates default to 0 when unset.
             */
            public static class BonusListBean {

                private int bonus_id;
                private String bonus_sn;
                private int bonus_type_id;
                private int member_id;
                /**
                 * type_money and min_goods_amount default to 0.0, and no relation between them is
                 * enforced here.
                 */
                private double type_money;
                private double min_goods_amount;
                private int is_used;
                private Object used_time;
                private int use_start_date;
                private int use_end_date;
                private Object usable;
                private Object usable_term;

                public int getBonus_id() {
                    return bonus_id;
                }

                public void setBonus_id(int bonus_id) {
                    this.bonus_id = bonus_id;
                }

                public double getType_money() {
                    return type_money;
                }

                public void setType_money(double type_money) {
                    this.type_money = type_money;
                }

                public double getMin_goods_amount() {
                    return min_goods_amount;
                }

                public void setMin_goods_amount(double min_goods_amount) {
                    this.min_goods_amount = min_goods_amount;
                }

                public int getIs_used() {
                    return is_used;
                }

                public void setIs_used(int is_used) {
                    this.is_used = is_used;
                }

                public Object getUsable() {
                    return usable;
                }

                public void setUsable(Object usable) {
                    this.usable = usable;
                }

                public Object getUsable_term() {
                    return usable_term;
                }

                public void setUsable_term(Object usable_term) {
                    this.usable_term = usable_term;
                }

                /**
                 * Returns the raw int; it is not turned into any date type here.
                 */
                public int getUse_start_date() {
                    return use_start_date;
                }

                public void setUse_start_date(int use_start_date) {
                    this.use_start_date = use_start_date;
                }

                public int getUse_end_date() {
                    return use_end_date;
                }

                public void setUse_end_date(int use_end_date) {
                    this.use_end_date = use_end_date;
                }

                public Object getUsed_time() {
                    return used_time;
                }

                public void setUsed_time(Object used_time) {
                    this.used_time = used_time;
                }


                public String getBonus_sn() {
                    return bonus_sn;
                }

                public void setBonus_sn(String bonus_sn) {
                    this.bonus_sn = bonus_sn;
                }

                public int getBonus_type_id() {
                    return bonus_type_id;
                }

                public void setBonus_type_id(int bonus_type_id) {
                    this.bonus_type_id = bonus_type_id;
                }

                public int getMember_id() {
                    return member_id;
                }

                public void setMember_id(int member_id) {
                    this.member_id = member_id;
                }

            }
        }
    }
}
