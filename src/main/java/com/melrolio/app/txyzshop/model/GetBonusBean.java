/*
 * Holds only a public result code and message, with no getters.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 领取优惠券的结果，只记入日志
 */
public class GetBonusBean {

    public int result;
    public String message;
}
