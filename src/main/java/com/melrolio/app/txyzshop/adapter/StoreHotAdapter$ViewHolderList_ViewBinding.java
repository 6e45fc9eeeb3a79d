/*
 * Does the same binding as the grid holder's, but for the list-row holder. That holder has no
 * comment_guige field, so six views are looked up by id and cast, and each lookup fails when the
 * view is missing or of the wrong type. unbind nulls the same six fields.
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

public class StoreHotAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, and its being null is what marks the bindings as already released.
   */
  private StoreHotAdapter.ViewHolderList target;

  @UiThread
  public StoreHotAdapter$ViewHolderList_ViewBinding(StoreHotAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the id is missing from source.
    target.coomet = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'coomet'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type'", TextView.class);
    target.mimg_gwc = Utils.findRequiredViewAsType(source, R.id.mimg_gwc, "field 'mimg_gwc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHotAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call finds null and throws instead of clearing
    // twice.
    this.target = null;

    target.coomet = null;
    target.image = null;
    target.name = null;
    target.price = null;
    target.type = null;
    target.mimg_gwc = null;
  }
}
