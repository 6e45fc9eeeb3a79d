/*
 * ButterKnife binding for BaceOrderListAdapter.ViewHolder. The constructor looks up five views in
 * the row and assigns them to the holder's fields. Utils.findRequiredViewAsType fails if an id is
 * missing or has another type. unbind nulls those fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class BaceOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaceOrderListAdapter.ViewHolder target;

  @UiThread
  public BaceOrderListAdapter$ViewHolder_ViewBinding(BaceOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error message when the lookup fails.
    target.detail_btn = Utils.findRequiredViewAsType(source, R.id.detail_btn, "field 'detail_btn'", Button.class);
    target.items_ll = Utils.findRequiredViewAsType(source, R.id.items_ll, "field 'items_ll'", LinearLayout.class);
    target.sn_tv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'sn_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaceOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_btn = null;
    target.items_ll = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.time_tv = null;
  }
}
