/*
 * Finds the four text views of a promotion row by id and stores them in a
 * PromotionSelectAdapter.PromotionItemHolder. Utils.findRequiredViewAsType checks each view for
 * presence and type. unbind nulls the fields and drops the holder reference.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class PromotionSelectAdapter$PromotionItemHolder_ViewBinding implements Unbinder {
  private PromotionSelectAdapter.PromotionItemHolder target;

  @UiThread
  public PromotionSelectAdapter$PromotionItemHolder_ViewBinding(
      PromotionSelectAdapter.PromotionItemHolder target, View source) {
    this.target = target;

    target.pro_type = Utils.findRequiredViewAsType(source, R.id.pro_type, "field 'pro_type'", TextView.class);
    target.pro_content = Utils.findRequiredViewAsType(source, R.id.pro_content, "field 'pro_content'", TextView.class);
    target.pro_storename = Utils.findRequiredViewAsType(source, R.id.pro_storename, "field 'pro_storename'", TextView.class);
    target.pro_time = Utils.findRequiredViewAsType(source, R.id.pro_time, "field 'pro_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionSelectAdapter.PromotionItemHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pro_type = null;
    target.pro_content = null;
    target.pro_storename = null;
    target.pro_time = null;
  }
}
