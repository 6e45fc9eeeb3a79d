/*
 * Finds the four views that MyBoundsActivity keeps in fields and assigns them to those fields,
 * then sets those fields back to null on unbind.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MyBoundsActivity_ViewBinding implements Unbinder {
  private MyBoundsActivity target;

  @UiThread
  public MyBoundsActivity_ViewBinding(MyBoundsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBoundsActivity_ViewBinding(MyBoundsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData_linearLayout, "field 'noData'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBoundsActivity target = this.target;
    // A second unbind throws because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.noData = null;
    target.listView = null;
  }
}
