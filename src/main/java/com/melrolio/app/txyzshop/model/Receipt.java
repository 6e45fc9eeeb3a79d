/*
 * Holds receipt data, which is a type, title, content, tax code, contact and bank fields and an
 * id; toReceipt builds one from a JSONObject through Gson. Some accessors are named differently
 * from their fields, and duty_invoice has two accessor pairs.
 */
package com.melrolio.app.txyzshop.model;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

public class Receipt implements Serializable {
    private int id;
    private String receipt_content;
    private String receipt_title;
    private int receipt_type;
    private String phone;//收票手机号
    private String address;//收票地址
    private String bankAccount;
    private String bank;
    private String duty_invoice;//统一社会信用码
/**
 * Leaves every field at its default, 0 or null.
 */
public Receipt(){

}
    /**
     * Sets only type, title and content; id, duty_invoice and the contact and bank fields stay 0
     * or null.
     */
    public Receipt(int receipt_type, String receipt_title, String receipt_content){
        this.receipt_type=receipt_type;
            this.receipt_title=receipt_title;
        this.receipt_content=receipt_content;
    }
    public Receipt(String duty_invoice, String receipt_content, String receipt_title, int receipt_type) {
        this.duty_invoice = duty_invoice;
        this.receipt_content = receipt_content;
        this.receipt_title = receipt_title;
        this.receipt_type = receipt_type;
    }

    /**
     * 解析
     */
    public static Receipt toReceipt(JSONObject object) {
        if (object == null) return null;
        // Gson matches JSON keys to field names, not accessor names, so keys must read like
        // receipt_title; unknown keys are skipped and missing ones keep defaults, e.g.
        // {"receipt_type":2,"receipt_title":"A"} gives type 2, title "A", the rest null or 0.
        return new Gson().fromJson(object.toString(), Receipt.class);
    }

    public String getDuty_invoice() {
        return duty_invoice;
    }

    public void setDuty_invoice(String duty_invoice) {
        this.duty_invoice = duty_invoice;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * A second accessor pair over duty_invoice; a value set through either pair is read back by
     * both.
     */
    public String getDuty() {
        return duty_invoice;
    }

    public void setDuty(String duty_invoice) {
        this.duty_invoice = duty_invoice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return receipt_content;
    }

    public void setContent(String receipt_content) {
        this.receipt_content = receipt_content;
    }

    public String getTitle() {
        return receipt_title;
    }

    public void setTitle(String receipt_title) {
        this.receipt_title = receipt_title;
    }

    public int getType() {
        return receipt_type;
    }

    public void setType(int receipt_type) {
        this.receipt_type = receipt_type;
    }

}
