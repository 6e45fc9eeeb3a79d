/*
 * Binds MobileRegisterActivity3's fields and click handlers to views found under a root view, and
 * undoes that in unbind. The constructor looks up each view by id, assigns back_iv, password_et
 * and title_tv, and keeps both clickable views in its own fields so unbind can detach their
 * listeners. unbind may run only once: it clears target first, and a second call throws.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MobileRegisterActivity3_ViewBinding implements Unbinder {
  private MobileRegisterActivity3 target;

  private View view7f080069;

  private View view7f0800f6;

  @UiThread
  public MobileRegisterActivity3_ViewBinding(MobileRegisterActivity3 target) {
    // The views are searched for under the window's decor view, so the activity's layout must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRegisterActivity3_ViewBinding(final MobileRegisterActivity3 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f080069 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // ok_btn has no field on the activity; it is held only in view7f0800f6 so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'register'");
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRegisterActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a repeated unbind fails at the null check instead of running a second
    // time.
    this.target = null;

    target.back_iv = null;
    target.password_et = null;
    target.title_tv = null;

    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
  }
}
