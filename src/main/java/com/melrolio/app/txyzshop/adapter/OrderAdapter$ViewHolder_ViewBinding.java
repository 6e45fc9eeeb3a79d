/*
 * Fills the fifteen view fields of an order row holder by id from a row view, and sets them all
 * back to null on unbind. Each lookup requires its view to exist with the given type, and the
 * description string names the field in any failure. Unbind may run only once, after construction;
 * a second call finds the target cleared and throws.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source)
  {
    this.target = target;

    target.action_lay = Utils.findRequiredViewAsType(source, R.id.action_lay, "field 'action_lay'", LinearLayout.class);
    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
    target.express_btn = Utils.findRequiredViewAsType(source, R.id.express_btn, "field 'express_btn'", Button.class);
    target.items_ll = Utils.findRequiredViewAsType(source, R.id.items_ll, "field 'items_ll'", LinearLayout.class);
    // Field and id names differ here: rebuyBtn is looked up by rebuy_btn.
    target.rebuyBtn = Utils.findRequiredViewAsType(source, R.id.rebuy_btn, "field 'rebuyBtn'", Button.class);
    target.payment_btn = Utils.findRequiredViewAsType(source, R.id.payment_btn, "field 'payment_btn'", Button.class);
    target.returned_btn = Utils.findRequiredViewAsType(source, R.id.returned_btn, "field 'returned_btn'", Button.class);
    target.rog_btn = Utils.findRequiredViewAsType(source, R.id.rog_btn, "field 'rog_btn'", Button.class);
    target.sign_iv = Utils.findRequiredViewAsType(source, R.id.sign_iv, "field 'sign_iv'", ImageView.class);
    target.sn_tv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'sn_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.rog_getpay = Utils.findRequiredViewAsType(source, R.id.rog_getpay, "field 'rog_getpay'", Button.class);
    target.viewReturned_btn = Utils.findRequiredViewAsType(source, R.id.viewReturned_btn, "field 'viewReturned_btn'", Button.class);
    // The seller field is looked up by the id tv_seller.
    target.seller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'seller'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    // Each view reference is dropped so the holder no longer keeps the row's views.
    target.action_lay = null;
    target.amount_tv = null;
    target.cancel_btn = null;
    target.express_btn = null;
    target.items_ll = null;
    target.rebuyBtn = null;
    target.payment_btn = null;
    target.returned_btn = null;
    target.rog_btn = null;
    target.sign_iv = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.rog_getpay = null;
    target.viewReturned_btn = null;
    target.seller = null;
  }
}
