/*
 * Holds a result code, message and UserMessage payload, overriding BaseData's getMessage and
 * getResult to return this class's own fields.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.io.Serializable;

public class Person extends BaseData implements Serializable {

    /**
     * The fields are public, so they can be read or written directly as well as through the
     * accessors.
     */
    public UserMessage data;
    public String message;
    public int result;
    public UserMessage getData() {
        return data;
    }

    public void setData(UserMessage data) {
        this.data = data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Static nested and itself Serializable, which serializing a Person needs because data is a
     * UserMessage. Some fields start as "" instead of null, so readers get an empty string when
     * unset; the rest stay null.
     */
    public static class UserMessage implements Serializable {
        public String face = "";
        public String town;
        public String region_id;
        public String address;
        public String drugstore_name;
        public String region;
        public String imuser = "";
        public String city_id;
        public String level= "";
        public String town_id;
        public String username= "";
        public String is_examine= "";
        public String impass= "";
        public String city;
        public String invitation_code;
        public String flow_step= "";//审核步骤
        public String province;
        public String province_id;
    }
}
