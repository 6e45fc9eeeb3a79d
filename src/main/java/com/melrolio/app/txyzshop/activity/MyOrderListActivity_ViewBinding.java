/*
 * Connects MyOrderListActivity's five view fields to their layout ids and routes back_iv clicks to
 * back(). unbind clears the fields and detaches that click listener.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.view.SlidingTabLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  private View backIvView;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    // Kept so that unbind can remove the click listener from this exact view.
    backIvView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click on a
    // bound view is still being handled, so rapid taps call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.sliding_match = Utils.findRequiredViewAsType(source, R.id.sliding_match, "field 'sliding_match'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.mtxt_money = Utils.findRequiredViewAsType(source, R.id.mtxt_money, "field 'mtxt_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.sliding_match = null;
    target.view_pager = null;
    target.mtxt_money = null;

    // Removing the listener drops the listener's reference to the activity held by the view.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
