/*
 * Event object carrying a list position, a MyOrder.OperateAllowable state and order text. Either
 * the three-argument constructor sets them all, or the no-arg one leaves them to the setters.
 */
package com.melrolio.app.txyzshop.event;

import com.melrolio.app.txyzshop.model.MyOrder;

public class UpOrderEvent {
    private int position;
    private String orderText;

    public String getOrderText() {
        return orderText;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }

    private MyOrder.OperateAllowable orderButtonState;

    public UpOrderEvent(int position,MyOrder.OperateAllowable orderButtonState,String orderText){
        this.position=position;
        this.orderButtonState=orderButtonState;
        this.orderText=orderText;
    }
    /**
     * Leaves position at 0 and both orderText and the state null until the setters are called.
     */
    public UpOrderEvent(){}

    /**
     * getFlag and setFlag read and write orderButtonState, so the accessor names differ from the
     * field name.
     */
    public MyOrder.OperateAllowable getFlag() {
        return orderButtonState;
    }

    public void setFlag(MyOrder.OperateAllowable orderButtonState) {
        this.orderButtonState = orderButtonState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
