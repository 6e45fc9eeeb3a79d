/*
 * ButterKnife binding for BounsAdapter.ViewHolder. The constructor resolves nine views from the
 * row and assigns them to the holder's fields. Utils.findRequiredViewAsType fails if an id is
 * missing or has another type, and the quoted field name appears in the error message. unbind
 * clears every field and the stored target. After that the binding is spent.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class BounsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BounsAdapter.ViewHolder target;

  @UiThread
  public BounsAdapter$ViewHolder_ViewBinding(BounsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bonusItemRelativeLayout = Utils.findRequiredViewAsType(source, R.id.bonus_item_relativeLayout, "field 'bonusItemRelativeLayout'", RelativeLayout.class);
    target.bonus_bg = Utils.findRequiredViewAsType(source, R.id.bonus_bg, "field 'bonus_bg'", RelativeLayout.class);
    // The field bonus_bg_disable is bound to view id idddd, matching the @BindView on that field;
    // the field and id names differ, so a rename must update both.
    target.bonus_bg_disable = Utils.findRequiredViewAsType(source, R.id.idddd, "field 'bonus_bg_disable'", RelativeLayout.class);
    target.datagone = Utils.findRequiredViewAsType(source, R.id.datagone, "field 'datagone'", ImageView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.mimAmount_tv = Utils.findRequiredViewAsType(source, R.id.mimAmount_tv, "field 'mimAmount_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.used = Utils.findRequiredViewAsType(source, R.id.used, "field 'used'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BounsAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bonusItemRelativeLayout = null;
    target.bonus_bg = null;
    target.bonus_bg_disable = null;
    target.datagone = null;
    target.date_tv = null;
    target.mimAmount_tv = null;
    target.money_tv = null;
    target.store_name = null;
    target.used = null;
  }
}
