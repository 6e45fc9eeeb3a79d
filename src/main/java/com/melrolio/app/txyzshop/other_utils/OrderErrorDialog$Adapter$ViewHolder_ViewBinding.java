/*
 * Butter Knife binding for the order-error list row holder. The constructor looks up three child
 * views of the row by id and assigns them to the holder's fields, and it fails if any view is
 * missing or of another type. unbind() clears those fields again.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class OrderErrorDialog$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderErrorDialog.Adapter.ViewHolder target;

  @UiThread
  public OrderErrorDialog$Adapter$ViewHolder_ViewBinding(OrderErrorDialog.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.order_error_goodsname_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsImageIv = Utils.findRequiredViewAsType(source, R.id.order_error_goods_image_iv, "field 'goodsImageIv'", ImageView.class);
    target.imageParent = Utils.findRequiredViewAsType(source, R.id.order_error_image_parent, "field 'imageParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderErrorDialog.Adapter.ViewHolder target = this.target;
    // A second unbind() call fails here, because the first call set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsNameTv = null;
    target.goodsImageIv = null;
    target.imageParent = null;
  }
}
