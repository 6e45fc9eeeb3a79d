/*
 * Binds MobileRegisterNewActivity1's views to its fields and wires four clickable views to back,
 * gotoSecriActivity, getCode and gotoXieyi. Each clickable view is also kept in a field of this
 * class so unbind can remove its listener. unbind nulls every bound field on the activity and may
 * be called only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MobileRegisterNewActivity1_ViewBinding implements Unbinder {
  private MobileRegisterNewActivity1 target;

  private View view7f080069;

  private View view7f0800bc;

  private View view7f080212;

  private View view7f0802fa;

  @UiThread
  public MobileRegisterNewActivity1_ViewBinding(MobileRegisterNewActivity1 target) {
    // The views are looked up under the activity window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRegisterNewActivity1_ViewBinding(final MobileRegisterNewActivity1 target,
      View source) {
    this.target = target;

    View view;
    // Where one id backs both a field and a handler, the view is found once, cast into the field
    // and given its listener, so field and click target are the same view.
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
    view = Utils.findRequiredView(source, R.id.createAddress_btn, "field 'createAddress_btn' and method 'gotoSecriActivity'");
    target.createAddress_btn = Utils.castView(view, R.id.createAddress_btn, "field 'createAddress_btn'", Button.class);
    view7f080212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSecriActivity();
      }
    });
    // The getCode view feeds both the getCode field and the getCode() method, which share a name.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'getCode'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // Clicks on mtxt_xieyi open LoadWebXieYiActivity through gotoXieyi.
    view = Utils.findRequiredView(source, R.id.mtxt_xieyi, "field 'mtxt_xieyi' and method 'gotoXieyi'");
    target.mtxt_xieyi = Utils.castView(view, R.id.mtxt_xieyi, "field 'mtxt_xieyi'", TextView.class);
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoXieyi();
      }
    });
    // The register_phone id is bound to the field named mobile_et.
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mobile_et'", EditText.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRegisterNewActivity1 target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.createAddress_btn = null;
    target.getCode = null;
    target.mtxt_xieyi = null;
    target.mobile_et = null;
    target.verify_code = null;
    target.box1 = null;

    // Listeners are removed so the retained views no longer reach the activity through their click
    // handlers.
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
  }
}
