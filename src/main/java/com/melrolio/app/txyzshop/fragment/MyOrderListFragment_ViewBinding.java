/*
 * Looks up the refresh layout and recycler view in the given view tree and stores them in
 * MyOrderListFragment's fields; unbind sets those fields back to null and may be called only once.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyOrderListFragment_ViewBinding implements Unbinder {
  private MyOrderListFragment target;

  @UiThread
  public MyOrderListFragment_ViewBinding(MyOrderListFragment target, View source) {
    this.target = target;

    // If either id is missing or has an unexpected view type, the lookup throws, so binding fails
    // here rather than later in init.
    target.recycleRefresh = Utils.findRequiredViewAsType(source, R.id.goodlist_refresh, "field 'recycleRefresh'", TwinklingRefreshLayout.class);
    target.goodlistRecycle = Utils.findRequiredViewAsType(source, R.id.goodlist_recycle, "field 'goodlistRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListFragment target = this.target;
    // A second call finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRefresh = null;
    target.goodlistRecycle = null;
  }
}
