/*
 * Bundles two ArrayLists, cart entries and per-goods quantity checks, into one Serializable
 * object; the setters keep the lists passed in without copying.
 */
package com.melrolio.app.txyzshop.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车与结算商品数量结合
 */
public class CartDto implements Serializable {

    /**
     * Serializing this object also needs every CartModel in the list to be Serializable, otherwise
     * writing throws NotSerializableException.
     */
    private ArrayList<CartModel> CartVoList;
    private ArrayList<CheckGoodsNumDto> GoodsVoList;

    public ArrayList<CartModel> getCartVoList() {
        return CartVoList;
    }

    public void setCartVoList(ArrayList<CartModel> cartVoList) {
        CartVoList = cartVoList;
    }

    public ArrayList<CheckGoodsNumDto> getGoodsVoList() {
        return GoodsVoList;
    }

    public void setGoodsVoList(ArrayList<CheckGoodsNumDto> goodsVoList) {
        GoodsVoList = goodsVoList;
    }
}
