package com.melrolio.app.txyzshop.event;

/**
 * 用来刷新订单详情界面的
 */
public class RefreshOrderDetail {
}
