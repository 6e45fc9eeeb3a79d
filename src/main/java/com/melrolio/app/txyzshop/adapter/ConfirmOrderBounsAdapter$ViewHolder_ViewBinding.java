/*
 * Connects the views of one bonus list row to the fields of ConfirmOrderBounsAdapter.ViewHolder
 * and later releases them. The constructor finds each view by id inside the row view and stores it
 * on the holder. It fails if a view is absent or of the wrong type. unbind clears the holder
 * fields and may run only once per binding.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class ConfirmOrderBounsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderBounsAdapter.ViewHolder target;

  @UiThread
  public ConfirmOrderBounsAdapter$ViewHolder_ViewBinding(ConfirmOrderBounsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view is not the requested class; the
    // quoted string names the field in that error.
    target.bonus_bg = Utils.findRequiredViewAsType(source, R.id.bonus_bg, "field 'bonus_bg'", RelativeLayout.class);
    target.bonus_bg_disable = Utils.findRequiredViewAsType(source, R.id.idddd, "field 'bonus_bg_disable'", RelativeLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.mimAmount_tv = Utils.findRequiredViewAsType(source, R.id.mimAmount_tv, "field 'mimAmount_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.select_cd = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'select_cd'", CheckBox.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderBounsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bonus_bg = null;
    target.bonus_bg_disable = null;
    target.date_tv = null;
    target.mimAmount_tv = null;
    target.money_tv = null;
    target.select_cd = null;
    target.store_name = null;
  }
}
