/*
 * Connects a HotCommentAdapter.ViewHolder to the views of one inflated comment row and later
 * releases them. The constructor looks up each required view in the source layout and writes it
 * into the holder's fields, including the five star images as a list. unbind() nulls those fields
 * so the holder no longer points at the views, and it can run only once per binding.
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

public class HotCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind(), which marks the binding as cleared.
   */
  private HotCommentAdapter.ViewHolder target;

  @UiThread
  public HotCommentAdapter$ViewHolder_ViewBinding(HotCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.images_hsv = Utils.findRequiredViewAsType(source, R.id.images_hsv, "field 'images_hsv'", HorizontalScrollView.class);
    target.images_ll = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'images_ll'", LinearLayout.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    // The username field is bound to the layout's name_tv id, not to a username_tv id.
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'username_tv'", TextView.class);
    target.resphone_tv = Utils.findRequiredViewAsType(source, R.id.resphone_tv, "field 'resphone_tv'", TextView.class);
    // The five star views are gathered in order sta_1 to sta_5, so index 0 of the list is the
    // first star.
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
    HotCommentAdapter.ViewHolder target = this.target;
    // A second unbind() fails here instead of quietly clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_tv = null;
    target.images_hsv = null;
    target.images_ll = null;
    target.time_tv = null;
    target.username_tv = null;
    target.resphone_tv = null;
    target.images = null;
  }
}
