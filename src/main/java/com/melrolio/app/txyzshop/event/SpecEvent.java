/*
 * Event object holding one GoodSpec.DataBean.ProductListBean reference, stored without copying at
 * construction and replaceable through setGoods.
 */
package com.melrolio.app.txyzshop.event;

import com.melrolio.app.txyzshop.model.GoodSpec;

/**
 * 用于联系多规格传入当前商品的model
 */
public class SpecEvent {
    private GoodSpec.DataBean.ProductListBean goods;

    public SpecEvent(GoodSpec.DataBean.ProductListBean goods) {
        this.goods = goods;
    }

    public GoodSpec.DataBean.ProductListBean getGoods() {
        return goods;
    }

    public void setGoods(GoodSpec.DataBean.ProductListBean goods) {
        this.goods = goods;
    }
}
