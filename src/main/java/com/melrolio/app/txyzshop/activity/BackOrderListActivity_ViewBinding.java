/*
 * Fills BackOrderListActivity's five view fields from the layout and clears them again in unbind;
 * no click handlers are bound. Each lookup is required, so a missing ID or a view of the wrong
 * type throws during binding.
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

public class BackOrderListActivity_ViewBinding implements Unbinder {
  private BackOrderListActivity target;

  @UiThread
  public BackOrderListActivity_ViewBinding(BackOrderListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackOrderListActivity_ViewBinding(BackOrderListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.backorder_list, "field 'list'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.backorder_refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackOrderListActivity target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.list = null;
    target.noData = null;
    target.refreshLayout = null;
    target.title = null;
  }
}
