/*
 * Binds the single name text view of a filter value row to FilterValueAdapter.ViewHolder and
 * clears it on unbind. The lookup throws if the row lacks that id or the view is not a TextView.
 * unbind throws if the binding was already cleared.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class FilterValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterValueAdapter.ViewHolder target;

  @UiThread
  public FilterValueAdapter$ViewHolder_ViewBinding(FilterValueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.filterName_tv = Utils.findRequiredViewAsType(source, R.id.filterName_tv, "field 'filterName_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterValueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterName_tv = null;
  }
}
