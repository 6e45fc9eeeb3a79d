/*
 * Request body for a return or refund: order number, item and quantity, refund route with account
 * or bank details, remark, reason, points and a refuse type. Every field has a setter but only
 * customer_remark can be read back, and no setter checks its value.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 退货/退款申请（JSON 请求体）；空字段不发送。
 */
public class ReturnedOrder {

    private String order_sn;
    /**
     * Integer rather than int lets sku_id, return_num and refund_point stay null, so an unset
     * value is left out instead of being sent as 0.
     */
    private Integer sku_id;
    private Integer return_num;
    private String refund_way;
    private String account_type;
    /**
     * Account and bank fields are independent strings; nothing here requires them as a set, so the
     * caller decides which ones to fill for the chosen refund_way.
     */
    private String return_account;
    private String bank_name;
    private String bank_deposit_name;
    private String bank_account_name;
    private String bank_account_number;
    private String customer_remark;
    private String refund_reason;
    private Integer refund_point;
    private String refuseType;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setSku_id(Integer sku_id) {
        this.sku_id = sku_id;
    }

    public void setReturn_num(Integer return_num) {
        this.return_num = return_num;
    }

    public void setRefund_way(String refund_way) {
        this.refund_way = refund_way;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setReturn_account(String return_account) {
        this.return_account = return_account;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_deposit_name(String bank_deposit_name) {
        this.bank_deposit_name = bank_deposit_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public String getCustomer_remark() {
        return customer_remark;
    }

    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public void setRefund_point(Integer refund_point) {
        this.refund_point = refund_point;
    }

    public void setRefuseType(String refuseType) {
        this.refuseType = refuseType;
    }
}
