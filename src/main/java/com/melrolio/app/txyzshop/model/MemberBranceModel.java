/*
 * Status-and-message response whose payload is a single string; getData returns it unchanged, so
 * any numeric use needs parsing first, and parsing fails on non-numeric text.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

/**
 * 余额、签到、返点等接口的应答；data 为余额文本。
 */
public class MemberBranceModel extends BaseData {

    public String data;
    public String message;
    public int result;

    public String getData() {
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
}
