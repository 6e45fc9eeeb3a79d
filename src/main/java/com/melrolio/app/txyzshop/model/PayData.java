package com.melrolio.app.txyzshop.model;

/**
 * 去支付的应答（内容未读取）
 */
public class PayData {
}
