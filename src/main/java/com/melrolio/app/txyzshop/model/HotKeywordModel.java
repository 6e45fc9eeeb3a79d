/*
 * Wraps a plain list of keyword Strings with the BaseData result and message; getData returns the
 * stored list, which is null until assigned.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class HotKeywordModel extends BaseData {

    public int result;
    public String message;
    public List<String> data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
