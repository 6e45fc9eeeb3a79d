/*
 * Order list response: status code and message through BaseData, with data as an ArrayList of
 * MyOrder summaries that may be null when not filled.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.ArrayList;

public class OrderResult extends BaseData {

    public ArrayList<MyOrder> data;
    public String message;
    public int result;

    public ArrayList<MyOrder> getData() {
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
