/*
 * Carries the parameters of a search within a store: a keyword, a price range kept as text, a sort
 * order, a category id, a key, a store id and a page number. Its defaults mean an instance from
 * the no-argument constructor has no null fields. Text fields are empty, the three int ids are -1
 * and the page is 1, so a caller can set only the filters it needs.
 */
package com.melrolio.app.txyzshop.model;

public class StoreSearchModel {

    private String end_price = "";
    private int key = -1;
    private String keyword = "";
    private String order = "";
    /**
     * Pages start at 1, not 0, and nothing here stops a setter from storing 0 or a negative page.
     */
    private int page = 1;
    /**
     * Prices stay strings and are never parsed here, so nothing checks that start_price is numeric
     * or not above end_price.
     */
    private String start_price = "";
    private int stc_id = -1;
    private int storeid = -1;

    public StoreSearchModel() {
    }

    /**
     * Parameter order differs from the field order, and the two String price arguments sit between
     * keyword and key, so arguments that share a type are easy to swap.
     */
    public StoreSearchModel(int storeid, String keyword, String start_price, String end_price, int key, String order, int stc_id, int page) {
        this.storeid = storeid;
        this.keyword = keyword;
        this.start_price = start_price;
        this.end_price = end_price;
        this.key = key;
        this.order = order;
        this.stc_id = stc_id;
        this.page = page;
    }

    public String getEnd_price() {
        return end_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public int getStc_id() {
        return stc_id;
    }

    public void setStc_id(int stc_id) {
        this.stc_id = stc_id;
    }

    public int getStoreid() {
        return storeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }
}
