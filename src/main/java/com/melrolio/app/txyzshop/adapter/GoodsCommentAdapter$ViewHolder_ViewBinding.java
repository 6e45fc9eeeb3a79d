/*
 * Binds the comment row views to GoodsCommentAdapter.ViewHolder, including five star image views
 * gathered into one list in the order sta_1 to sta_5. unbind clears every field, the star list
 * too. It throws if the binding was already cleared, so it runs once per binding.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentAdapter.ViewHolder target;

  @UiThread
  public GoodsCommentAdapter$ViewHolder_ViewBinding(GoodsCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // face_iv must be a CircleImageView in the row layout, or this lookup throws.
    target.face_iv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'face_iv'", CircleImageView.class);
    target.images_hsv = Utils.findRequiredViewAsType(source, R.id.images_hsv, "field 'images_hsv'", HorizontalScrollView.class);
    target.images_ll = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'images_ll'", LinearLayout.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    // The field username_tv is bound to the id name_tv, not to an id matching its own name.
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'username_tv'", TextView.class);
    target.resphone_tv = Utils.findRequiredViewAsType(source, R.id.resphone_tv, "field 'resphone_tv'", TextView.class);
    // Each star is looked up as required, so none can be null and the filtered list always has
    // five entries, which initRatingBar in the adapter reads at indexes 0 to 4.
    target.images = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sta_1, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sta_2, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sta_3, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sta_4, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sta_5, "field 'images'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_tv = null;
    target.face_iv = null;
    target.images_hsv = null;
    target.images_ll = null;
    target.time_tv = null;
    target.username_tv = null;
    target.resphone_tv = null;
    target.images = null;
  }
}
