/*
 * Response model for the address list; each element reuses AdressDefault.DataBean, so the two
 * responses share one address shape.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class AdressList extends BaseData {

    public int result;
    public String message;
    public List<AdressDefault.DataBean> data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<AdressDefault.DataBean> getData() {
        return data;
    }
}
