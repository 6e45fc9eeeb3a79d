/*
 * Looks up ShopActivity's views by id inside a root view, stores them in the activity's fields and
 * attaches click handlers to two of them, and unbind reverses all of this. The one-argument
 * constructor uses the activity window's decor view as the root, so it only works after the
 * content view is set. Every lookup is required, so a layout missing any listed id fails during
 * construction. unbind may run only once: it drops the target, nulls each bound field and detaches
 * both listeners, and a second call throws.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.google.android.material.tabs.TabLayout;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Holds the back view so unbind can still remove its click listener after the activity's field
   * has been cleared.
   */
  private View view7f090072;

  /**
   * Plays the same role for the sort view, whose click opens the activity's dialog.
   */
  private View view7f0904fa;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090072 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.find = Utils.findRequiredViewAsType(source, R.id.store_find, "field 'find'", LinearLayout.class);
    target.shopbar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'shopbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_sort, "field 'sort' and method 'dialog'");
    target.sort = Utils.castView(view, R.id.store_sort, "field 'sort'", ImageView.class);
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialog();
      }
    });
    target.stroe_detal = Utils.findRequiredViewAsType(source, R.id.store_detal, "field 'stroe_detal'", LinearLayout.class);
    target.stroe_fen = Utils.findRequiredViewAsType(source, R.id.store_fen, "field 'stroe_fen'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.store_vp, "field 'vp'", ViewPager.class);
    target.store_back = Utils.findRequiredViewAsType(source, R.id.shop_back, "field 'store_back'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'logo'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.lovesum = Utils.findRequiredViewAsType(source, R.id.lovesum, "field 'lovesum'", TextView.class);
    target.store_love = Utils.findRequiredViewAsType(source, R.id.store_love, "field 'store_love'", LinearLayout.class);
    target.store_unlove = Utils.findRequiredViewAsType(source, R.id.store_unlove, "field 'store_unlove'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // The target is read and cleared first, so a repeated unbind fails fast instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.find = null;
    target.shopbar = null;
    target.sort = null;
    target.stroe_detal = null;
    target.stroe_fen = null;
    target.tabLayout = null;
    target.vp = null;
    target.store_back = null;
    target.logo = null;
    target.store_name = null;
    target.lovesum = null;
    target.store_love = null;
    target.store_unlove = null;

    // Listeners are removed through the kept views because the activity fields were already set to
    // null above.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
  }
}
