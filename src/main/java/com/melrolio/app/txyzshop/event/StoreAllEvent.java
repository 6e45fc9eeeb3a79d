package com.melrolio.app.txyzshop.event;

/**
 * 店铺页切到全部商品
 */
public class StoreAllEvent {
}
