/*
 * Butter Knife binding for GoodsFilterValueFragment. The constructor looks up the three views in
 * the inflated source, assigns them to the fragment's fields, and wires the back button and the
 * list's item clicks to the fragment's back and selectFilterValue methods. unbind reverses this
 * and may run only once.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class GoodsFilterValueFragment_ViewBinding implements Unbinder {
  private GoodsFilterValueFragment target;

  private View backIvView;

  private View filterValueLvView;

  @UiThread
  public GoodsFilterValueFragment_ViewBinding(final GoodsFilterValueFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the layout lacks
    // the id, so a layout without back_iv cannot bind silently.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a quick
    // burst of taps does not call back repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterValue_lv, "field 'filterValue_lv' and method 'selectFilterValue'");
    target.filterValue_lv = Utils.castView(view, R.id.filterValue_lv, "field 'filterValue_lv'", ListView.class);
    filterValueLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectFilterValue(p0, p1, p2, p3);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFilterValueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw. Removing the listeners below stops the
    // views from calling back into a fragment that no longer holds them.
    this.target = null;

    target.back_iv = null;
    target.filterValue_lv = null;
    target.title_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    ((AdapterView<?>) filterValueLvView).setOnItemClickListener(null);
    filterValueLvView = null;
  }
}
