/*
 * Binds the five views of DelyveryActivity for ButterKnife, looking each up by id under a root
 * view and assigning it to the matching field. unbind nulls them and throws if called a second
 * time.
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

public class DelyveryActivity_ViewBinding implements Unbinder {
  private DelyveryActivity target;

  @UiThread
  public DelyveryActivity_ViewBinding(DelyveryActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelyveryActivity_ViewBinding(DelyveryActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes this throw, and the message names the field.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.express_lv = Utils.findRequiredViewAsType(source, R.id.express_lv, "field 'express_lv'", ListView.class);
    target.noData_tv = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noData_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelyveryActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.express_lv = null;
    target.noData_tv = null;
    target.refreshLayout = null;
    target.title_tv = null;
  }
}
