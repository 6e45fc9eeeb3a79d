/*
 * Connects PayShipActivity's fields and click handlers to views in its layout, using Butter Knife.
 * The constructor looks up each required view under a root view, stores it in the activity, and
 * wires the back and OK views to back() and ok(). unbind() then reverses this once, dropping the
 * view references and listeners.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class PayShipActivity_ViewBinding implements Unbinder {
  private PayShipActivity target;

  /**
   * Kept so unbind() can still detach the back listener after the activity's own field has been
   * cleared.
   */
  private View backIvView;

  private View okBtnView;

  @UiThread
  public PayShipActivity_ViewBinding(PayShipActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayShipActivity_ViewBinding(final PayShipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing back_iv fails
    // here rather than later.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okbtn' and method 'ok'");
    target.okbtn = Utils.castView(view, R.id.ok_btn, "field 'okbtn'", Button.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.pay_pre = Utils.findRequiredViewAsType(source, R.id.pay_pre, "field 'pay_pre'", LinearLayout.class);
    target.payment_rg = Utils.findRequiredViewAsType(source, R.id.payment_rg, "field 'payment_rg'", RadioGroup.class);
    target.shippingTime_rg = Utils.findRequiredViewAsType(source, R.id.shippingTime_rg, "field 'shippingTime_rg'", RadioGroup.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayShipActivity target = this.target;
    // A second unbind() call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.okbtn = null;
    target.pay_pre = null;
    target.payment_rg = null;
    target.shippingTime_rg = null;
    target.title_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
