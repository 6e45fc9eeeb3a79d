/*
 * Holds one filter's name, type, list of candidate values and the value currently chosen.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

public class GoodsFilter {

    private String name;
    private GoodsFilterValue selectedValue;
    private String type;
    private List<GoodsFilterValue> valueList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Not checked against the value list; any value, or null, can be set.
     */
    public GoodsFilterValue getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(GoodsFilterValue selectedValue) {
        this.selectedValue = selectedValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Accessor names differ from the field valueList; the list is returned and stored by
     * reference.
     */
    public List<GoodsFilterValue> getValues() {
        return valueList;
    }

    public void setValues(List<GoodsFilterValue> valueList) {
        this.valueList = valueList;
    }
}
