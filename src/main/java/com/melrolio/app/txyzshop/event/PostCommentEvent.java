/*
 * Event object holding one WaitComment.DataBean.ProductListBean reference, stored without copying
 * and exposed through getGoods and setGoods.
 */
package com.melrolio.app.txyzshop.event;

import com.melrolio.app.txyzshop.model.WaitComment;

public class PostCommentEvent {
    private WaitComment.DataBean.ProductListBean goods;

    public PostCommentEvent( WaitComment.DataBean.ProductListBean goods) {
        this.goods = goods;
    }

    public WaitComment.DataBean.ProductListBean getGoods() {
        return goods;
    }

    public void setGoods( WaitComment.DataBean.ProductListBean goods) {
        this.goods = goods;
    }
}
