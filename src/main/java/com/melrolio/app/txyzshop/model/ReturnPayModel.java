package com.melrolio.app.txyzshop.model;

/**
 * 是否原路退回的应答（内容未读取）
 */
public class ReturnPayModel {
}
