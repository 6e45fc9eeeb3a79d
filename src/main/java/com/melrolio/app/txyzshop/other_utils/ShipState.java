/*
 * Shipping state codes and a lookup to their Chinese labels; an unknown code yields the
 * invalid-state label, and a null code throws NullPointerException.
 */
package com.melrolio.app.txyzshop.other_utils;

/**
 * @describe 物流状态常量及其显示文字
 */
public class ShipState {

    public static final String SHIP_NO = "SHIP_NO";// 未发货
    public static final String SHIP_YES = "SHIP_YES";// 已发货
    public static final String SHIP_ROG = "SHIP_ROG";// 已收货

    public static String getShipString(String shipState){
        switch (shipState){
            case SHIP_NO:
                return "未发货";
            case SHIP_YES:
                return "已发货";
            case SHIP_ROG:
                return "已收货";
            default:
                return "物流状态错误";
        }
    }

}
