/*
 * Connects HomeActivity's annotated view fields and two click handlers to views in a layout tree,
 * and undoes those links on unbind. The one-argument constructor uses the activity window's decor
 * view as the tree. The two-argument constructor looks up each id, failing if a view is missing or
 * of the wrong type, and wires the scan and search views to setScan and toSreach. unbind may run
 * only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.view.MyViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * Scan view, held so unbind can detach its listener.
   */
  private View view2131296753;

  /**
   * Search view, held for the same reason as the scan view.
   */
  private View view2131296754;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'vp'", MyViewPager.class);
    target.cartImage = Utils.findRequiredViewAsType(source, R.id.cart_lay_image, "field 'cartImage'", ImageView.class);
    target.cartLinear = Utils.findRequiredViewAsType(source, R.id.cart_lay, "field 'cartLinear'", LinearLayout.class);
    target.homeImage = Utils.findRequiredViewAsType(source, R.id.home_lay_image, "field 'homeImage'", ImageView.class);
    target.homeLinear = Utils.findRequiredViewAsType(source, R.id.home_lay, "field 'homeLinear'", LinearLayout.class);
    target.navigationTab = Utils.findRequiredViewAsType(source, R.id.navigation_tab, "field 'navigationTab'", LinearLayout.class);
    target.personImage = Utils.findRequiredViewAsType(source, R.id.person_lay_image, "field 'personImage'", ImageView.class);
    target.personLinear = Utils.findRequiredViewAsType(source, R.id.person_lay, "field 'personLinear'", LinearLayout.class);
    target.radio_flag = Utils.findRequiredViewAsType(source, R.id.radio_flag, "field 'radio_flag'", ImageView.class);
    target.sortsImage = Utils.findRequiredViewAsType(source, R.id.sorts_lay_image, "field 'sortsImage'", ImageView.class);
    target.sortsLinear = Utils.findRequiredViewAsType(source, R.id.sorts_lay, "field 'sortsLinear'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.main_titlebar, "field 'titleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_act_scan, "method 'setScan'");
    view2131296753 = view;
    // A DebouncingOnClickListener ignores taps that arrive right after one it accepted, so a quick
    // double tap calls setScan only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_act_sorch, "method 'toSreach'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSreach();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.cartImage = null;
    target.cartLinear = null;
    target.homeImage = null;
    target.homeLinear = null;
    target.navigationTab = null;
    target.personImage = null;
    target.personLinear = null;
    target.radio_flag = null;
    target.sortsImage = null;
    target.sortsLinear = null;
    target.titleBar = null;

    // Removing both listeners drops the views' references to the activity's handlers.
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
  }
}
