/*
 * Connects a CheckoutGoodsAdapter.ViewHolder to the eleven views of one checkout product row. The
 * constructor looks up each view by id in the row and stores it in the matching holder field, and
 * unbind nulls them all. Construct first, then unbind at most once; a second unbind throws
 * IllegalStateException.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CheckoutGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind sets it to null first, so a repeat call is caught by the
   * null check.
   */
  private CheckoutGoodsAdapter.ViewHolder target;

  @UiThread
  public CheckoutGoodsAdapter$ViewHolder_ViewBinding(CheckoutGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another class, so the row layout must hold
    // every id used below.
    target.bouns_pro = Utils.findRequiredViewAsType(source, R.id.bouns_pro, "field 'bouns_pro'", TextView.class);
    target.free_ship = Utils.findRequiredViewAsType(source, R.id.free_ship, "field 'free_ship'", TextView.class);
    target.full_money = Utils.findRequiredViewAsType(source, R.id.full_money, "field 'full_money'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.pro_point = Utils.findRequiredViewAsType(source, R.id.pro_point, "field 'pro_point'", TextView.class);
    target.proma_goods = Utils.findRequiredViewAsType(source, R.id.proma_goods, "field 'proma_goods'", TextView.class);
    // The layout id here differs from the field name. The holder's @BindView for sale_ll uses the
    // same id, so the two must be changed together.
    target.sale_ll = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale_ll'", LinearLayout.class);
    target.spec_tv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'spec_tv'", TextView.class);
    target.thumbnail_iv = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnail_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bouns_pro = null;
    target.free_ship = null;
    target.full_money = null;
    target.name_tv = null;
    target.number_tv = null;
    target.price_tv = null;
    target.pro_point = null;
    target.proma_goods = null;
    target.sale_ll = null;
    target.spec_tv = null;
    target.thumbnail_iv = null;
  }
}
