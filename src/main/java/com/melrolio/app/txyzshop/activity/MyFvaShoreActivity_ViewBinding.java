/*
 * Finds the six views that MyFvaShoreActivity keeps in fields and assigns them to those fields. It
 * also routes clicks on index_btn to toIndesx. The button view is kept in indexBtnView so that
 * unbind can remove its click listener and then clear every field.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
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

public class MyFvaShoreActivity_ViewBinding implements Unbinder {
  private MyFvaShoreActivity target;

  private View indexBtnView;

  @UiThread
  public MyFvaShoreActivity_ViewBinding(MyFvaShoreActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFvaShoreActivity_ViewBinding(final MyFvaShoreActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back'", ImageView.class);
    // findRequiredView throws if index_btn is missing, so the click wiring always has a view.
    view = Utils.findRequiredView(source, R.id.index_btn, "field 'index_btn' and method 'toIndesx'");
    target.index_btn = Utils.castView(view, R.id.index_btn, "field 'index_btn'", Button.class);
    // Kept so unbind can detach the click listener after the target's field is cleared.
    indexBtnView = view;
    // The debouncing listener drops a repeat click that comes too soon after one it has just
    // handled, so toIndesx is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toIndesx();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.taglist, "field 'listView'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.noData, "field 'nodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.store_refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFvaShoreActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.index_btn = null;
    target.listView = null;
    target.nodata = null;
    target.refreshLayout = null;
    target.title = null;

    // Removes the listener so the button no longer holds a reference that calls back into the
    // activity.
    indexBtnView.setOnClickListener(null);
    indexBtnView = null;
  }
}
