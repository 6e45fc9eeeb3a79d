/*
 * Connects OrderBonusActivity's view fields to the views in its layout and routes taps on the back
 * button to its back method. The constructor looks up each view by id and fails if one is missing
 * or has the wrong type. unbind later clears those fields and the click listener.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class OrderBonusActivity_ViewBinding implements Unbinder {
  private OrderBonusActivity target;

  private View backIvView;

  @UiThread
  public OrderBonusActivity_ViewBinding(OrderBonusActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBonusActivity_ViewBinding(final OrderBonusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.bonus_lv = Utils.findRequiredViewAsType(source, R.id.bonus_lv, "field 'bonus_lv'", ListView.class);
    target.noData_ll = Utils.findRequiredViewAsType(source, R.id.noData_ll, "field 'noData_ll'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBonusActivity target = this.target;
    // A second call fails, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.bonus_lv = null;
    target.noData_ll = null;
    target.title_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
