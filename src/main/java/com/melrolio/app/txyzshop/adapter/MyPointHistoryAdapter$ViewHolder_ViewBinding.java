/*
 * Binds the three text views of a point-history row holder to views found by id in a row view, and
 * clears them on unbind. Each lookup needs its view present with the stated type. Unbind is
 * allowed once, after construction.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MyPointHistoryAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private MyPointHistoryAdapter.ViewHolder target;

  @UiThread
  public MyPointHistoryAdapter$ViewHolder_ViewBinding(MyPointHistoryAdapter.ViewHolder target, View source)
  {
    this.target = target;

    target.detail_tv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail_tv'", TextView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyPointHistoryAdapter.ViewHolder target = this.target;
    // The target is null only after an earlier unbind, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_tv = null;
    target.point_tv = null;
    target.time_tv = null;
  }
}
