/*
 * Assigns each of AdActivity's nine annotated view fields from the matching id under a root view
 * and clears them all on unbind. The one-argument constructor takes the activity window's decor
 * view as the root. Unlike the About binding, this class wires no listeners; AdActivity sets its
 * own click handlers in code once the ad data arrives.
 */
package com.melrolio.app.txyzshop.activity;

import am.widget.tagtabstrip.TagTabStrip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, with the quoted field name in its message, when an id is
    // missing from the layout or the view has a different type.
    target.DoubleAd = Utils.findRequiredViewAsType(source, R.id.DoubleAd, "field 'DoubleAd'", LinearLayout.class);
    target.SingleAd = Utils.findRequiredViewAsType(source, R.id.SingleAD, "field 'SingleAd'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ad_imageview, "field 'imageView'", ImageView.class);
    target.skip_button = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skip_button'", Button.class);
    target.skip_button2 = Utils.findRequiredViewAsType(source, R.id.skip_button2, "field 'skip_button2'", Button.class);
    target.tagTabStrip = Utils.findRequiredViewAsType(source, R.id.AdViewPagerInc, "field 'tagTabStrip'", TagTabStrip.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.galleryIndex_tv, "field 'textView'", TextView.class);
    target.toGo = Utils.findRequiredViewAsType(source, R.id.toGo, "field 'toGo'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.AdViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.DoubleAd = null;
    target.SingleAd = null;
    target.imageView = null;
    target.skip_button = null;
    target.skip_button2 = null;
    target.tagTabStrip = null;
    target.textView = null;
    target.toGo = null;
    target.viewPager = null;
  }
}
