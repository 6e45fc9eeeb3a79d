/*
 * Collects registration details: a mobile number, region ids and names at four levels, address
 * fields, a drugstore name, a username and an invitation code. Being Serializable, one instance
 * can travel as an extra and be filled in step by step. Every field starts null, and the setters
 * store values with no validation.
 */
package com.melrolio.app.txyzshop.model;

import java.io.Serializable;

/**
 * 注册时填写的药店信息（jd 为街道地址），在注册页面间传递。
 */
public class YaoDianDto implements Serializable {

    /**
     * Not checked here. AndroidUtils.isMobile can test the format before this is set.
     */
    private String mobile;
    /**
     * Ids are Strings kept apart from the display names below, so set each level's id and name
     * together to keep them matched.
     */
    private String province_id;
    private String city_id;
    private String region_id;
    private String town_id;
    /**
     * Display names for the four region levels, which pair with the ids above.
     */
    private String province;
    private String city;
    private String region;
    private String town;
    private String address;
    private String jd;
    private String drugstore_name;
    private String username;
    /**
     * Stays null if never set, so readers should expect null for any optional entry.
     */
    private String invitation_code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getDrugstore_name() {
        return drugstore_name;
    }

    public void setDrugstore_name(String drugstore_name) {
        this.drugstore_name = drugstore_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }
}
