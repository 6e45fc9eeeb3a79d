/*
 * Binds ShowCancelOrderActivity's ten view fields by id within a root view and connects the back
 * image's click to the activity's back method; unbind reverses this. The one-argument constructor
 * searches the window decor view, so the content view must already be set. Every id is required,
 * and unbind may be called only once, since a second call throws.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class ShowCancelOrderActivity_ViewBinding implements Unbinder {
  private ShowCancelOrderActivity target;

  /**
   * Keeps the back image so its listener can still be removed in unbind after back_iv has been
   * nulled.
   */
  private View view7f090074;

  @UiThread
  public ShowCancelOrderActivity_ViewBinding(ShowCancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCancelOrderActivity_ViewBinding(final ShowCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.account_tv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'account_tv'", TextView.class);
    target.backWay_tv = Utils.findRequiredViewAsType(source, R.id.backWay_tv, "field 'backWay_tv'", TextView.class);
    // The view is looked up once as a plain view so the same reference serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f090074 = view;
    // The listener is debounced, so a quick double tap runs back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.items_ll = Utils.findRequiredViewAsType(source, R.id.items_ll, "field 'items_ll'", LinearLayout.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    target.sn_tv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'sn_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCancelOrderActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw rather than act twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_tv = null;
    target.backWay_tv = null;
    target.back_iv = null;
    target.items_ll = null;
    target.reason_tv = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.time_tv = null;
    target.title_tv = null;
    target.price_tv = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
