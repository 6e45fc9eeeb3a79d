/*
 * Assigns the five views StoreTagActivity uses from its layout and clears them on unbind. No
 * listeners are attached here, because the activity wires its own click, item and refresh
 * listeners in init.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StoreTagActivity_ViewBinding implements Unbinder {
  private StoreTagActivity target;

  @UiThread
  public StoreTagActivity_ViewBinding(StoreTagActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTagActivity_ViewBinding(StoreTagActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.taglist, "field 'listView'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.noData, "field 'nodata'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.store_refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTagActivity target = this.target;
    // A second unbind throws here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.listView = null;
    target.nodata = null;
    target.refreshLayout = null;
    target.title = null;
  }
}
