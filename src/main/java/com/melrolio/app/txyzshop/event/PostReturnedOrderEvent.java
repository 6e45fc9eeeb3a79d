package com.melrolio.app.txyzshop.event;

/**
 * 提交售后订单事件
 */
public class PostReturnedOrderEvent {
}
