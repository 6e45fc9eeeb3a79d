/*
 * Event object with two construction paths. One sets only the money amount, the other only the
 * Bonus data and Total.
 */
package com.melrolio.app.txyzshop.event;

import com.melrolio.app.txyzshop.model.Bonus;
import com.melrolio.app.txyzshop.model.Total;

public class PushBonusEvent {
    private Bonus.DataBean data;
    private double bounsMoney;
    private Total total;


    /**
     * Leaves data and total null, so a receiver of this form gets only the amount.
     */
    public PushBonusEvent(double bounsMoney) {
        this.bounsMoney = bounsMoney;
    }

    /**
     * Leaves bounsMoney at 0.0. Whether data or total is null is what tells this form apart from
     * an amount of zero.
     */
    public PushBonusEvent(Bonus.DataBean data, Total total) {
        this.data = data;
        this.total = total;
    }

    public double getBounsMoney() {
        return bounsMoney;
    }

    public void setBounsMoney(double bounsMoney) {
        this.bounsMoney = bounsMoney;
    }

    public Bonus.DataBean getData() {
        return data;
    }

    public void setData(Bonus.DataBean data) {
        this.data = data;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }
}
