/*
 * Holds a response whose data is a list of second-level categories, each with its own third-level
 * list, reusing the nested types declared in Sorts.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

/**
 * 一个分类下的子分类
 */
public class SortSun extends BaseData {

    public List<Sorts.DataBean.ChildrenBean2> data;
    public String message;
    public int result;

    public List<Sorts.DataBean.ChildrenBean2> getData() {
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
