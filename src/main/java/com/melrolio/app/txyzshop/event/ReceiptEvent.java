/*
 * Carries the invoice the user picked as a Receipt reference set once at construction.
 */
package com.melrolio.app.txyzshop.event;

import com.melrolio.app.txyzshop.model.Receipt;

/**
 * 选中的发票
 */
public class ReceiptEvent {
    private Receipt receipt;

    public ReceiptEvent(Receipt receipt) {
        this.receipt = receipt;
    }
}
