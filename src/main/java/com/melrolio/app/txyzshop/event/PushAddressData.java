/*
 * Event object holding one AdressDefault.DataBean reference, stored without copying by the
 * constructor and exposed through its getter and setter.
 */
package com.melrolio.app.txyzshop.event;

import com.melrolio.app.txyzshop.model.AdressDefault;

public class PushAddressData {
    private AdressDefault.DataBean dataBean;

    public PushAddressData(AdressDefault.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public AdressDefault.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(AdressDefault.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
