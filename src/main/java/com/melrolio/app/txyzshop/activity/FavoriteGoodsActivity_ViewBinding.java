/*
 * Wires a FavoriteGoodsActivity to its layout. The constructor looks up each required view under a
 * source view, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's back and toIndex methods. unbind reverses this by clearing the
 * activity fields and detaching both listeners. It may run only once per binding, since a second
 * call finds the target already null and throws.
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FavoriteGoodsActivity_ViewBinding implements Unbinder {
  private FavoriteGoodsActivity target;

  /**
   * Holds the same view as target.back_iv and is kept so unbind can detach the listener that
   * forwards to back.
   */
  private View view2131296372;

  /**
   * Kept so unbind can detach the index_btn listener, because that view has no field in the
   * activity.
   */
  private View view2131296790;

  @UiThread
  public FavoriteGoodsActivity_ViewBinding(FavoriteGoodsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteGoodsActivity_ViewBinding(final FavoriteGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field and the listener; findRequiredView
    // throws with this description if the id is absent.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.favorite_prlv = Utils.findRequiredViewAsType(source, R.id.favorite_lv, "field 'favorite_prlv'", ListView.class);
    target.noData_ll = Utils.findRequiredViewAsType(source, R.id.noData_ll, "field 'noData_ll'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.index_btn, "method 'toIndex'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIndex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteGoodsActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.favorite_prlv = null;
    target.noData_ll = null;
    target.refreshLayout = null;
    target.title_tv = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
