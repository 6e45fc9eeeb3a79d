/*
 * Event object carrying a boolean flag, an int position and an int shiptypeid. No no-arg
 * constructor is declared, so every instance must supply all three values.
 */
package com.melrolio.app.txyzshop.event;

public class UpdataCheckOrderEvent {
    private boolean flag;
    private int position;
    private int shiptypeid;

    /**
     * Values are stored as given; neither int is range-checked here, so a negative position or id
     * passes straight through to the receiver.
     */
    public UpdataCheckOrderEvent(boolean flag, int position, int shiptypeid) {
        this.flag = flag;
        this.position = position;
        this.shiptypeid = shiptypeid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getShiptypeid() {
        return shiptypeid;
    }

    public void setShiptypeid(int shiptypeid) {
        this.shiptypeid = shiptypeid;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
