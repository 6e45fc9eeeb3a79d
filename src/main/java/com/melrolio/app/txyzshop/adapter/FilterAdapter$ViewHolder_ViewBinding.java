/*
 * Binds the two text views of a filter row to FilterAdapter.ViewHolder by id and nulls them again
 * on unbind, which throws if called a second time. Each lookup throws when the id is missing from
 * the row or names a view that is not a TextView.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHolder target;

  @UiThread
  public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.specName_tv = Utils.findRequiredViewAsType(source, R.id.specName_tv, "field 'specName_tv'", TextView.class);
    target.specValue_tv = Utils.findRequiredViewAsType(source, R.id.specValue_tv, "field 'specValue_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specName_tv = null;
    target.specValue_tv = null;
  }
}
