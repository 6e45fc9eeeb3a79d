/*
 * Wraps a list of GoodsFilter items with the BaseData result and message; getData returns the
 * stored list, which is null until assigned.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class GoodsCart extends BaseData {

    public int result;
    public String message;
    public List<GoodsFilter> data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<GoodsFilter> getData() {
        return data;
    }
}
