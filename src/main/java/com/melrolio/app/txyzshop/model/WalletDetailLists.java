/*
 * Holds one wallet record: amount, direction sign, type, transaction id and time.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 钱包的一条收支记录
 */
public class WalletDetailLists {

    private String amt;
    private String bl_sign;//I 收入，O 支出
    private String type;
    private String transaction_id;
    /**
     * This is in milliseconds, while AndroidUtils.toString expects seconds, so divide by 1000
     * first or the date lands far in the future.
     */
    private long opt_time;//毫秒

    public String getAmt() {
        return amt;
    }

    public String getBl_sign() {
        return bl_sign;
    }

    public String getType() {
        return type;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public long getOpt_time() {
        return opt_time;
    }
}
