/*
 * Immutable message carrying the chosen category or brand's numeric id, its display name and its
 * type code, all set once in the constructor and read back through getters.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 分类页选中的分类或品牌，type: "1"分类 "2"品牌
 */
public class GoodListEvent {
    private int cid;
    private String name;
    private String type;

    public GoodListEvent(int cid, String name, String type) {
        this.cid = cid;
        this.name = name;
        this.type = type;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
