/*
 * Looks up the four child views of a pharmacy row in the source view by id and writes them into
 * the matching fields of a PharmacyListAdapter.PharmacyViewHolder; unbind reverses this. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails with an error naming the field if
 * the id is absent or the view is of another type.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class PharmacyListAdapter$PharmacyViewHolder_ViewBinding implements Unbinder {
  private PharmacyListAdapter.PharmacyViewHolder target;

  @UiThread
  public PharmacyListAdapter$PharmacyViewHolder_ViewBinding(
      PharmacyListAdapter.PharmacyViewHolder target, View source) {
    this.target = target;

    target.pharmacyItemLinearLayout = Utils.findRequiredViewAsType(source, R.id.pharmacy_item_linearLayout, "field 'pharmacyItemLinearLayout'", LinearLayout.class);
    target.pharmacynameItemTv = Utils.findRequiredViewAsType(source, R.id.pharmacyname_item_tv, "field 'pharmacynameItemTv'", TextView.class);
    target.aliasnameItemTv = Utils.findRequiredViewAsType(source, R.id.aliasname_item_tv, "field 'aliasnameItemTv'", TextView.class);
    target.phaymacyaddressItemTv = Utils.findRequiredViewAsType(source, R.id.phaymacyaddress_item_tv, "field 'phaymacyaddressItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PharmacyListAdapter.PharmacyViewHolder target = this.target;
    // Only the first unbind succeeds: it clears the stored target before nulling the fields, so a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pharmacyItemLinearLayout = null;
    target.pharmacynameItemTv = null;
    target.aliasnameItemTv = null;
    target.phaymacyaddressItemTv = null;
  }
}
