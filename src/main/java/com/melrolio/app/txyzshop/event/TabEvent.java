/*
 * Event object with an int Sy and a boolean Flag. The three constructors set Sy alone, Flag alone,
 * or both; any field not set stays 0 or false.
 */
package com.melrolio.app.txyzshop.event;

public class TabEvent {
    private int Sy;
    private boolean Flag;


    public TabEvent(int sy) {
        Sy = sy;
    }

    public TabEvent(boolean flag) {
        this.Flag = flag;
    }

    /**
     * The isLogin argument is stored in Flag and read back through isFlag.
     */
    public TabEvent(boolean isLogin, int Sy) {
        this.Flag = isLogin;
        this.Sy = Sy;
    }

    public int getSy() {
        return Sy;
    }

    public void setSy(int sy) {
        Sy = sy;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;

    }
}
