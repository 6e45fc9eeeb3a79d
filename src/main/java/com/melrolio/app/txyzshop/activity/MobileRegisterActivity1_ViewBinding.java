/*
 * Connects MobileRegisterActivity1's annotated fields and click handlers to its layout. The
 * constructor looks up each required view in the source view, casts it to the field's type, stores
 * it on the activity, and attaches click listeners that call back() and next(). unbind reverses
 * this by clearing the fields and detaching the listeners. A second call throws
 * IllegalStateException because the target is already null.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MobileRegisterActivity1_ViewBinding implements Unbinder {
  private MobileRegisterActivity1 target;

  /**
   * Kept so unbind can remove the listener attached to the back_iv view.
   */
  private View view2131296372;

  private View view2131297007;

  @UiThread
  public MobileRegisterActivity1_ViewBinding(MobileRegisterActivity1 target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRegisterActivity1_ViewBinding(final MobileRegisterActivity1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296372 = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a double tap does not run back() or next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.vcode_et = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcode_et'", EditText.class);
    target.vcodeImage = Utils.findRequiredViewAsType(source, R.id.vcodeImage, "field 'vcodeImage'", ImageView.class);
    target.phone_hint = Utils.findRequiredViewAsType(source, R.id.phone_hint, "field 'phone_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.vCode_rl = Utils.findRequiredViewAsType(source, R.id.vCode_rl, "field 'vCode_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRegisterActivity1 target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.mobile_et = null;
    target.title_tv = null;
    target.vcode_et = null;
    target.vcodeImage = null;
    target.phone_hint = null;
    target.next_btn = null;
    target.vCode_rl = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
  }
}
