/*
 * Response holding one member's profile together with account counters. The outer class pairs data
 * with result and message through BaseData's accessors, while DataBean holds the profile itself.
 * Identity, points and order counts have only getters, while name, sex, birthday and the address
 * block also have setters, so a profile can be edited in place before it is reused.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

public class Member extends BaseData {

    public DataBean data;
    public String message;
    public int result;

    public DataBean getData() {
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

    /**
     * Member profile; private fields with no setter, such as member_id and the order counts, can
     * be set only by reflection, and unset int fields read as 0.
     */
    public static class DataBean {
        private int member_id;
        private String username;
        private String nick_name;
        private String face;
        private String name;
        private int sex;
        /**
         * Boxed, so it may be null when absent, and unboxing null throws NullPointerException;
         * multiply by 1000 for millisecond time APIs, e.g. 90 s becomes 90000 ms.
         */
        private Long birthday;//秒
        /**
         * Region names and ids come in pairs (province/province_id, city/city_id,
         * region/region_id); their setters are independent, so changing one side leaves the other
         * as it was.
         */
        private String province;
        private int province_id;
        private String city;
        private int city_id;
        private String region;
        private int region_id;
        private String address;
        private String zip;
        private String mobile;
        private String tel;
        private String level;
        private String signin;
        /**
         * The counters from here down are read-only from Java and default to 0 when not filled.
         */
        private int collectNum;
        private int favoriteCount;
        private int point;
        private int mp;
        private int paymentOrderCount;
        private int pendingOrderCount;
        private int shippingOrderCount;
        private int rebateOrderCount;
        private int returnedOrderCount;

        public int getMember_id() {
            return member_id;
        }

        public String getUsername() {
            return username;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getFace() {
            return face;
        }

        public String getName() {
            return name;
        }

        /**
         * Setters only assign; no value is checked, so null and empty strings are stored as given.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Returns the boxed value itself, so callers must check for null before comparing or
         * unboxing.
         */
        public Long getBirthday() {
            return birthday;
        }

        public void setBirthday(Long birthday) {
            this.birthday = birthday;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLevel() {
            return level;
        }

        public String getSignin() {
            return signin;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getPoint() {
            return point;
        }

        public int getMp() {
            return mp;
        }

        public int getPaymentOrderCount() {
            return paymentOrderCount;
        }

        public int getPendingOrderCount() {
            return pendingOrderCount;
        }

        public int getShippingOrderCount() {
            return shippingOrderCount;
        }

        public int getRebateOrderCount() {
            return rebateOrderCount;
        }

        public int getReturnedOrderCount() {
            return returnedOrderCount;
        }
    }
}
