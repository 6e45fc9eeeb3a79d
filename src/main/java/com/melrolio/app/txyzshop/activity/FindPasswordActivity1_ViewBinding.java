/*
 * Connects FindPasswordActivity1 to its views. The constructor looks up each required id under the
 * source view, assigns the activity's fields, and wires debounced click listeners on the back and
 * next views to the activity's back and next methods. unbind clears all eight fields and both
 * listeners, and throws if the target has already been cleared, so each binding supports a single
 * unbind.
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

public class FindPasswordActivity1_ViewBinding implements Unbinder {
  private FindPasswordActivity1 target;

  /**
   * Holds the same view as target.back_iv, kept so its listener can be removed in unbind after the
   * field has been nulled.
   */
  private View view2131296372;

  /**
   * Holds the same view as target.next_btn and is kept for the same reason.
   */
  private View view2131297007;

  @UiThread
  public FindPasswordActivity1_ViewBinding(FindPasswordActivity1 target) {
    // Uses the decor view as the search root, which covers the full window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity1_ViewBinding(final FindPasswordActivity1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296372 = view;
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
    // next_btn is both a field and a click target, so it is found once, cast to Button and then
    // given the listener.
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
    FindPasswordActivity1 target = this.target;
    // A null target means unbind has already run.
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

    // Listeners are detached through the kept views because the activity fields were nulled above.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
  }
}
