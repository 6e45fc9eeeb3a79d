/*
 * Connects MobileRegisterActivity2's annotated fields and its back, next and resend handlers to
 * the layout. The constructor finds each required view in the source view, casts it, stores it on
 * the activity, and attaches debounced click listeners for the three buttons. unbind clears those
 * fields and detaches the three listeners. It throws IllegalStateException on a second call.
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

public class MobileRegisterActivity2_ViewBinding implements Unbinder {
  private MobileRegisterActivity2 target;

  private View view2131296372;

  private View view2131297007;

  private View view2131297291;

  @UiThread
  public MobileRegisterActivity2_ViewBinding(MobileRegisterActivity2 target) {
    // Uses the window's decor view as the lookup root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRegisterActivity2_ViewBinding(final MobileRegisterActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.message_tv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'message_tv'", TextView.class);
    target.mobileCode_et = Utils.findRequiredViewAsType(source, R.id.mobileCode_et, "field 'mobileCode_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_btn, "field 'resend_btn' and method 'resend'");
    target.resend_btn = Utils.castView(view, R.id.resend_btn, "field 'resend_btn'", Button.class);
    view2131297291 = view;
    // The debounced listener drops a click that arrives before the previous one has been
    // processed. This keeps a double tap from running resend() twice and opening two captcha
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRegisterActivity2 target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.message_tv = null;
    target.mobileCode_et = null;
    target.next_btn = null;
    target.resend_btn = null;
    target.title_tv = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
  }
}
