/*
 * Binds the point-mall fragment's list, nodata text and refresh layout from its inflated view and
 * clears those fields again on unbind(), with no click handlers involved.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PointMallFragment_ViewBinding implements Unbinder {
  private PointMallFragment target;

  @UiThread
  public PointMallFragment_ViewBinding(PointMallFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.point_mall_fragment_listview, "field 'listView'", ListView.class);
    target.point_goods_refresh = Utils.findRequiredViewAsType(source, R.id.point_goods_refresh, "field 'point_goods_refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointMallFragment target = this.target;
    // A second unbind() call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodata = null;
    target.listView = null;
    target.point_goods_refresh = null;
  }
}
