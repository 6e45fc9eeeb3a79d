/*
 * Binds StoreFirstFragment's view fields to views in an inflated layout by id, and clears them
 * again. The constructor looks up each id under source with findRequiredViewAsType, which fails
 * when a view is missing or has another type, naming the field in the message. unbind nulls target
 * first and then every bound field. After that, fragment callbacks that run late see null views,
 * which is why the coupon callbacks in StoreFirstFragment test for null.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.view.LinearGridView;
import com.linearlistview.LinearListView;

public class StoreFirstFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private StoreFirstFragment target;

  @UiThread
  public StoreFirstFragment_ViewBinding(StoreFirstFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the failure message when R.id.tuiTItle is absent
    // or not a LinearLayout.
    target.TuiTitle = Utils.findRequiredViewAsType(source, R.id.tuiTItle, "field 'TuiTitle'", LinearLayout.class);
    target.bonusList = Utils.findRequiredViewAsType(source, R.id.bonus_list, "field 'bonusList'", RecyclerView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'hot'", LinearListView.class);
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.hotTitle, "field 'hotTitle'", LinearLayout.class);
    target.love = Utils.findRequiredViewAsType(source, R.id.love, "field 'love'", RelativeLayout.class);
    target.lovefalse = Utils.findRequiredViewAsType(source, R.id.love_flag_flase, "field 'lovefalse'", LinearLayout.class);
    target.lovesum = Utils.findRequiredViewAsType(source, R.id.lovesum, "field 'lovesum'", TextView.class);
    target.lovetrue = Utils.findRequiredViewAsType(source, R.id.love_flag_true, "field 'lovetrue'", LinearLayout.class);
    target.newTitle = Utils.findRequiredViewAsType(source, R.id.newTitle, "field 'newTitle'", LinearLayout.class);
    target.newlist = Utils.findRequiredViewAsType(source, R.id.new_list, "field 'newlist'", LinearGridView.class);
    target.recoment = Utils.findRequiredViewAsType(source, R.id.recoment_list, "field 'recoment'", LinearListView.class);
    target.store_bg = Utils.findRequiredViewAsType(source, R.id.store_bg, "field 'store_bg'", ImageView.class);
    target.store_icon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'store_icon'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sss, "field 'sv'", NestedScrollView.class);
    target.reclyLin = Utils.findRequiredViewAsType(source, R.id.reclyLin, "field 'reclyLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFirstFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any fragment code that reads these fields gets null. The coupon error callback
    // checks bonusList before using it.
    target.TuiTitle = null;
    target.bonusList = null;
    target.hot = null;
    target.hotTitle = null;
    target.love = null;
    target.lovefalse = null;
    target.lovesum = null;
    target.lovetrue = null;
    target.newTitle = null;
    target.newlist = null;
    target.recoment = null;
    target.store_bg = null;
    target.store_icon = null;
    target.store_name = null;
    target.sv = null;
    target.reclyLin = null;
  }
}
