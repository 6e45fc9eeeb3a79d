/*
 * Connects five views of the group-buy screen to GroupBuyActivity's fields and clears them again.
 * The constructor looks up each view by id under the source view and casts it to the field's type.
 * unbind nulls those fields, and it can run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  private GroupBuyActivity target;

  @UiThread
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different class; the string names the field in
    // the error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back, "field 'backIv'", ImageView.class);
    target.point_tab_layout = Utils.findRequiredViewAsType(source, R.id.point_tab_layout, "field 'point_tab_layout'", MagicIndicator.class);
    target.point_mall_viewPager = Utils.findRequiredViewAsType(source, R.id.point_mall_viewPager, "field 'point_mall_viewPager'", ViewPager.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.imageViewType = Utils.findRequiredViewAsType(source, R.id.imageViewType, "field 'imageViewType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.point_tab_layout = null;
    target.point_mall_viewPager = null;
    target.noData = null;
    target.imageViewType = null;
  }
}
