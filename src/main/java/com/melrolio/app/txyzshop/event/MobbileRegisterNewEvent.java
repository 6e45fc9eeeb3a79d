/*
 * Carries a type string that tells earlier steps of the phone registration flow to close.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 手机注册流程：关闭前面步骤的标志
 */
public class MobbileRegisterNewEvent {
    private String type;

    public MobbileRegisterNewEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
