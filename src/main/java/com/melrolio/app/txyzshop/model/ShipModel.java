/*
 * Status-only response: result and message through BaseData, with no payload field.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

/**
 * 更改快递优惠券的应答
 */
public class ShipModel extends BaseData {

    public String message;
    public int result;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getResult() {
        return result;
    }
}
