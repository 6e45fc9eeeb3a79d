/*
 * Minimal response carrying only an int result code, which reads 0 if never set; it does not
 * extend BaseData.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 一键购买（订单商品加入购物车）的应答
 */
public class OnekeyOrderBean {

    private int result;

    public int getResult() {
        return result;
    }
}
