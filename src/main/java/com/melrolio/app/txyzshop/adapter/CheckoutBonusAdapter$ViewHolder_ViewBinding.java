/*
 * Connects a CheckoutBonusAdapter.ViewHolder to the views of one coupon row. The constructor looks
 * up each required view by id in the row and assigns it to the holder's field, and unbind clears
 * those fields again. Calls must go construct, then unbind once; a second unbind throws.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CheckoutBonusAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CheckoutBonusAdapter.ViewHolder target;

  @UiThread
  public CheckoutBonusAdapter$ViewHolder_ViewBinding(CheckoutBonusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the row layout must contain all six ids.
    target.bonus_bg = Utils.findRequiredViewAsType(source, R.id.bonus_bg, "field 'bonus_bg'", RelativeLayout.class);
    target.bonus_bg_disable = Utils.findRequiredViewAsType(source, R.id.idddd, "field 'bonus_bg_disable'", RelativeLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.mimAmount_tv = Utils.findRequiredViewAsType(source, R.id.mimAmount_tv, "field 'mimAmount_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutBonusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.bonus_bg = null;
    target.bonus_bg_disable = null;
    target.date_tv = null;
    target.mimAmount_tv = null;
    target.money_tv = null;
    target.store_name = null;
  }
}
