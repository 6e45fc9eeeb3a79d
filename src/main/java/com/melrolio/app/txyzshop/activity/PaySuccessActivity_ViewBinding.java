/*
 * Connects PaySuccessActivity's four text fields and three click handlers to views under a root
 * view, using Butter Knife. The 完成 label is both a field and a click target. The home and order
 * buttons are only click targets, so private fields here are the only place they are kept for
 * unbind() to detach.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View rightTvView;

  private View toIndexBtnView;

  private View viewOrderBtnView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView, and names
    // the field in the message.
    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
    target.payment_tv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'payment_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'orderFinish'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderFinish();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // No activity field receives this view; the reference stored next is the only one unbind() can
    // use to remove its listener.
    view = Utils.findRequiredView(source, R.id.toIndex_btn, "method 'toIndex'");
    toIndexBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIndex();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOrder_btn, "method 'viewOrder'");
    viewOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Guards against a second unbind(), which would otherwise try to clear listeners through
    // references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount_tv = null;
    target.payment_tv = null;
    target.right_tv = null;
    target.title_tv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    toIndexBtnView.setOnClickListener(null);
    toIndexBtnView = null;
    viewOrderBtnView.setOnClickListener(null);
    viewOrderBtnView = null;
  }
}
