/*
 * Binds TagGoodsFragment's recyclerView and noData by id, failing if either is missing or has
 * another type. unbind nulls target and then both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class TagGoodsFragment_ViewBinding implements Unbinder {
  private TagGoodsFragment target;

  @UiThread
  public TagGoodsFragment_ViewBinding(TagGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recly, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagGoodsFragment target = this.target;
    // After this the fragment's callbacks find both fields null and skip their view updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
