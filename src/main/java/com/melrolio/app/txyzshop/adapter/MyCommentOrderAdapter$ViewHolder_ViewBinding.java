/*
 * ButterKnife binding for MyCommentOrderAdapter.ViewHolder. The constructor looks up four required
 * views in the row and assigns them to the holder's fields. unbind clears those fields and can run
 * only once.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MyCommentOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentOrderAdapter.ViewHolder target;

  @UiThread
  public MyCommentOrderAdapter$ViewHolder_ViewBinding(MyCommentOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view has a different type.
    // The shop field is bound to R.id.ssshop.
    target.comment_ll = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.ssshop, "field 'shop'", TextView.class);
    target.thumbnail_iv = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnail_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentOrderAdapter.ViewHolder target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_ll = null;
    target.name_tv = null;
    target.shop = null;
    target.thumbnail_iv = null;
  }
}
