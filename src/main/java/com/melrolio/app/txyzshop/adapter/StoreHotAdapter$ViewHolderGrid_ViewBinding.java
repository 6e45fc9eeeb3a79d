/*
 * Binds a grid-cell holder's fields to the views of an inflated item layout, and later clears
 * them. The constructor looks up each of the seven views by id in source and casts it to the
 * declared type. Each lookup fails if the view is absent or of another type. unbind then drops the
 * holder reference and nulls every bound field.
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

public class StoreHotAdapter$ViewHolderGrid_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; it becomes null once unbind has run, which is how a
   * repeated call is detected.
   */
  private StoreHotAdapter.ViewHolderGrid target;

  @UiThread
  public StoreHotAdapter$ViewHolderGrid_ViewBinding(StoreHotAdapter.ViewHolderGrid target,
      View source) {
    this.target = target;

    // The quoted string names the field and appears in the failure message when the lookup fails.
    target.coomet = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'coomet'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type'", TextView.class);
    target.comment_guige = Utils.findRequiredViewAsType(source, R.id.comment_guige, "field 'comment_guige'", TextView.class);
    target.mimg_gwc = Utils.findRequiredViewAsType(source, R.id.mimg_gwc, "field 'mimg_gwc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHotAdapter.ViewHolderGrid target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coomet = null;
    target.image = null;
    target.name = null;
    target.price = null;
    target.type = null;
    target.comment_guige = null;
    target.mimg_gwc = null;
  }
}
