/*
 * Connects MyOrderActivity's six view fields to their layout ids and later clears them. The
 * one-argument constructor searches the activity's window decor view. Each lookup throws if the id
 * is missing or the view has a different type.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Delegates to the two-argument form with the window's root view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.myorder_prlv = Utils.findRequiredViewAsType(source, R.id.myorder_prlv, "field 'myorder_prlv'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noData'", LinearLayout.class);
    target.nodata_hint = Utils.findRequiredViewAsType(source, R.id.nodata_hint, "field 'nodata_hint'", TextView.class);
    target.refush = Utils.findRequiredViewAsType(source, R.id.order_refush, "field 'refush'", TwinklingRefreshLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is nulled before the fields, so a second unbind call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.myorder_prlv = null;
    target.noData = null;
    target.nodata_hint = null;
    target.refush = null;
    target.title_tv = null;
  }
}
