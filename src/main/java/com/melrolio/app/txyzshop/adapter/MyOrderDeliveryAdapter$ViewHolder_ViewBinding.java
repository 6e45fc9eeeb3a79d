/*
 * Binds the two text views of a delivery row holder to views found by id in a row view, and clears
 * them again on unbind. The constructor must run first, and unbind may run only once.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MyOrderDeliveryAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private MyOrderDeliveryAdapter.ViewHolder target;

  @UiThread
  public MyOrderDeliveryAdapter$ViewHolder_ViewBinding(MyOrderDeliveryAdapter.ViewHolder target, View source)
  {
    this.target = target;

    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyOrderDeliveryAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws here, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_tv = null;
    target.time_tv = null;
  }
}
