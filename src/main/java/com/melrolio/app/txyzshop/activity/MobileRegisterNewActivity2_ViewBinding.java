/*
 * Binds MobileRegisterNewActivity2's views to its fields and wires back_iv to back() and
 * createAddress_btn to gotoCityActivity(). Both clickable views are also kept in fields of this
 * class so unbind can remove their listeners and null the activity's five view fields. A second
 * unbind call throws.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MobileRegisterNewActivity2_ViewBinding implements Unbinder {
  private MobileRegisterNewActivity2 target;

  private View view7f080069;

  private View view7f080212;

  @UiThread
  public MobileRegisterNewActivity2_ViewBinding(MobileRegisterNewActivity2 target) {
    // The views are found under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRegisterNewActivity2_ViewBinding(final MobileRegisterNewActivity2 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // One lookup gives both the createAddress_btn field and the view that carries the
    // gotoCityActivity listener.
    view = Utils.findRequiredView(source, R.id.createAddress_btn, "field 'createAddress_btn' and method 'gotoCityActivity'");
    target.createAddress_btn = Utils.castView(view, R.id.createAddress_btn, "field 'createAddress_btn'", Button.class);
    view7f080212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCityActivity();
      }
    });
    // The register_password id is bound to the field named password_et.
    target.password_et = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'password_et'", EditText.class);
    target.register_passwordagin = Utils.findRequiredViewAsType(source, R.id.register_passwordagin, "field 'register_passwordagin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRegisterNewActivity2 target = this.target;
    // target is cleared before the cleanup, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.createAddress_btn = null;
    target.password_et = null;
    target.register_passwordagin = null;

    // Removing the listeners keeps clicks on the retained views from calling back into the
    // activity.
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
  }
}
