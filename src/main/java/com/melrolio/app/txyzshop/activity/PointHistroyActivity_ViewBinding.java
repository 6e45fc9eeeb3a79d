/*
 * Attaches PointHistroyActivity's back icon, list, empty-state text, refresh layout and title.
 * None of them get listeners, so unbind only nulls the fields.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PointHistroyActivity_ViewBinding implements Unbinder {
  private PointHistroyActivity target;

  @UiThread
  public PointHistroyActivity_ViewBinding(PointHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointHistroyActivity_ViewBinding(PointHistroyActivity target, View source) {
    // Non-null until unbind, which clears it so a second call throws.
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.history_prlv = Utils.findRequiredViewAsType(source, R.id.history_prlv, "field 'history_prlv'", ListView.class);
    target.noData_tv = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noData_tv'", TextView.class);
    // The view with id point_resuh goes into the field named refreshLayout; findRequiredViewAsType
    // throws if it is missing or is not a TwinklingRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.point_resuh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHistroyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the layout views.
    target.back_iv = null;
    target.history_prlv = null;
    target.noData_tv = null;
    target.refreshLayout = null;
    target.title_tv = null;
  }
}
