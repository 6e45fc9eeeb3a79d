/*
 * Event object bundling a PaymentMethodVo, a ship String, an int shippingTime and a Receipt. The
 * single constructor sets all four together, and each has its own getter and setter.
 */
package com.melrolio.app.txyzshop.event;

import com.melrolio.app.txyzshop.model.Payment;
import com.melrolio.app.txyzshop.model.Receipt;

public class PaySecectEvent {
    private Payment.PaymentMethodVo pay;
   private Receipt receipt;

    /**
     * Arguments are stored as given with no null checks, so a null payment or receipt reaches the
     * receiver unchanged.
     */
    public PaySecectEvent(Payment.PaymentMethodVo pay, String ship, int shippingTime,Receipt receipt) {
        this.pay = pay;
        this.ship = ship;
        this.shippingTime = shippingTime;
        this.receipt = receipt;
    }

    public Payment.PaymentMethodVo getPay() {
        return pay;
    }

    public void setPay(Payment.PaymentMethodVo pay) {
        this.pay = pay;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public String getShip() {
        return ship;
    }

    public void setShip(String ship) {
        this.ship = ship;
    }

    public int getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(int shippingTime) {
        this.shippingTime = shippingTime;
    }

    /**
     * Declared after the accessors but still ordinary instance fields; Java lets the constructor
     * assign them regardless of where they are declared.
     */
    private String ship;
    private int shippingTime;
}
