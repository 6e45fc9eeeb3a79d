/*
 * Connects the fragment's three @BindView fields to the views with matching ids in the inflated
 * layout; unbind sets them back to null.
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

public class SecKillFragment_ViewBinding implements Unbinder {
  private SecKillFragment target;

  @UiThread
  public SecKillFragment_ViewBinding(SecKillFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.seckill_refresh = Utils.findRequiredViewAsType(source, R.id.seckill_refresh, "field 'seckill_refresh'", TwinklingRefreshLayout.class);
    target.seckill_listview = Utils.findRequiredViewAsType(source, R.id.seckill_listview, "field 'seckill_listview'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seckill_refresh = null;
    target.seckill_listview = null;
    target.nodata = null;
  }
}
