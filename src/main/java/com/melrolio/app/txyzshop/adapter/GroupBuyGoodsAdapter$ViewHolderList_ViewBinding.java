/*
 * The nine view fields of GroupBuyGoodsAdapter.ViewHolderList are filled from a row view by
 * resource id, and set back to null on unbind. ButterKnife.bind in that holder's constructor
 * creates this binder. Each findRequiredViewAsType call throws if the id is absent from the row or
 * the view is of another type, and the message names the field from its description string. unbind
 * may run once per binder.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.view.SaleProgressView;

public class GroupBuyGoodsAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; nulling it marks the binder as cleared.
   */
  private GroupBuyGoodsAdapter.ViewHolderList target;

  @UiThread
  public GroupBuyGoodsAdapter$ViewHolderList_ViewBinding(GroupBuyGoodsAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Field names differ from their ids; for example, exchange_money is bound from
    // point_mall_goods_exchange_money.
    target.money_header = Utils.findRequiredViewAsType(source, R.id.money_header, "field 'money_header'", TextView.class);
    target.exchange_money = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_exchange_money, "field 'exchange_money'", TextView.class);
    target.exchange_point = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_exchange_point, "field 'exchange_point'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_name, "field 'goodsname'", TextView.class);
    target.orgina_line = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_orgina_line, "field 'orgina_line'", TextView.class);
    target.orgina_money = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_orgina_money, "field 'orgina_money'", TextView.class);
    target.toBuy = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_tobuy, "field 'toBuy'", TextView.class);
    // This field expects the custom SaleProgressView, so a plain view with this id fails the type
    // check.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_progressbar, "field 'progressbar'", SaleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyGoodsAdapter.ViewHolderList target = this.target;
    // A second unbind call reaches this guard because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is released so the holder no longer references the row's views.
    target.money_header = null;
    target.exchange_money = null;
    target.exchange_point = null;
    target.goodsImage = null;
    target.goodsname = null;
    target.orgina_line = null;
    target.orgina_money = null;
    target.toBuy = null;
    target.progressbar = null;
  }
}
