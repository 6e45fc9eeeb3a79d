/*
 * Holder filled through setters before being sent as the order review body; of its five fields,
 * only the three shop scores can also be read back through getters.
 */
package com.melrolio.app.txyzshop.image_utils;

import com.melrolio.app.txyzshop.model.CommentGoodsModel;

import java.util.List;

/**
 * 订单评价（JSON 请求体）：订单号、店铺三项评分（1-5）和每个货品的评价。
 */
public class PostCommentModel {

    private String order_sn;
    private int shop_desccredit;
    private int shop_deliverycredit;
    private int shop_servicecredit;
    private List<CommentGoodsModel> comments;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getShop_desccredit() {
        return shop_desccredit;
    }

    public void setShop_desccredit(int shop_desccredit) {
        this.shop_desccredit = shop_desccredit;
    }

    public int getShop_deliverycredit() {
        return shop_deliverycredit;
    }

    public void setShop_deliverycredit(int shop_deliverycredit) {
        this.shop_deliverycredit = shop_deliverycredit;
    }

    public int getShop_servicecredit() {
        return shop_servicecredit;
    }

    public void setShop_servicecredit(int shop_servicecredit) {
        this.shop_servicecredit = shop_servicecredit;
    }

    /**
     * The list reference is stored as given, so entries the caller adds or removes afterwards also
     * appear in this object.
     */
    public void setComments(List<CommentGoodsModel> comments) {
        this.comments = comments;
    }
}
