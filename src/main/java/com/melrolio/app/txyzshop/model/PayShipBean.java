/*
 * Holds a chosen payment method, an int shiptime, the list of available methods and an array of
 * shipping-time strings, all set by the one constructor and changeable through setters.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

public class PayShipBean {
    private Payment.PaymentMethodVo selectPay;
    private int shiptime;
    private List<Payment.PaymentMethodVo> paymentList;

    public List<Payment.PaymentMethodVo> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<Payment.PaymentMethodVo> paymentList) {
        this.paymentList = paymentList;
    }

    /**
     * The only constructor, so every instance needs all four values; the list and array are kept
     * as passed, not copied, and nothing checks selectPay against paymentList.
     */
    public PayShipBean(Payment.PaymentMethodVo selectPay, int shiptime, List<Payment.PaymentMethodVo> paymentList, String[] shippingTimeArray) {
        this.selectPay = selectPay;
        this.shiptime = shiptime;
        this.paymentList=paymentList;
        this.shippingTimeArray=shippingTimeArray;
    }
    private String[] shippingTimeArray;

    public Payment.PaymentMethodVo getSelectPay() {
        return selectPay;
    }

    public void setSelectPay(Payment.PaymentMethodVo selectPay) {
        this.selectPay = selectPay;
    }

    public String[] getShippingTimeArray() {
        return shippingTimeArray;
    }

    public void setShippingTimeArray(String[] shippingTimeArray) {
        this.shippingTimeArray = shippingTimeArray;
    }

    public int getShiptime() {
        return shiptime;
    }

    public void setShiptime(int shiptime) {
        this.shiptime = shiptime;
    }
}
