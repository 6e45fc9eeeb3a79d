/*
 * Resolves the nine child views of a points-mall goods row by id and assigns them to a
 * PointMallGoodsAdapter.ViewHolderList; unbind clears them again. Utils.findRequiredViewAsType
 * checks each view for presence and type. Seven fields are TextViews, one is an ImageView for the
 * goods picture and one is a SaleProgressView. The adapter's ViewHolderList constructor triggers
 * this through ButterKnife.bind, and the holder's fields stay set until unbind runs.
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

public class PointMallGoodsAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private PointMallGoodsAdapter.ViewHolderList target;

  @UiThread
  public PointMallGoodsAdapter$ViewHolderList_ViewBinding(PointMallGoodsAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    target.money_header = Utils.findRequiredViewAsType(source, R.id.money_header, "field 'money_header'", TextView.class);
    target.exchange_money = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_exchange_money, "field 'exchange_money'", TextView.class);
    target.exchange_point = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_exchange_point, "field 'exchange_point'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_name, "field 'goodsname'", TextView.class);
    target.orgina_line = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_orgina_line, "field 'orgina_line'", TextView.class);
    target.orgina_money = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_orgina_money, "field 'orgina_money'", TextView.class);
    target.toBuy = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_tobuy, "field 'toBuy'", TextView.class);
    // The view under this id must be a SaleProgressView; any other view type fails here when the
    // row is bound, not later when it is drawn.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.point_mall_goods_progressbar, "field 'progressbar'", SaleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointMallGoodsAdapter.ViewHolderList target = this.target;
    // A cleared binding cannot be reused: a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
