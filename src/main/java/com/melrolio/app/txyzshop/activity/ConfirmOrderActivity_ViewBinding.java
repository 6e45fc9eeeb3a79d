/*
 * Connects ConfirmOrderActivity's order-form views and its click actions to the views found under
 * a root view, and undoes that wiring on unbind. The constructor resolves each id in turn,
 * requiring the view to exist with the expected type. Address, empty-address and back views are
 * both stored as fields and wired to methods. The goods list container, payment row, submit
 * button, bouns row and receipt row are only wired to methods. Every view that gets a listener is
 * also kept in one of the view-prefixed fields, so unbind can clear all activity fields and detach
 * all eight listeners.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Each of the eight view-prefixed fields holds a view that received a click listener, kept only
   * so unbind can detach it.
   */
  private View view7f090060;

  private View view7f090074;

  private View view7f090161;

  private View view7f0901a6;

  private View view7f09035e;

  private View view7f0900a6;

  private View view7f090097;

  private View view7f0903f1;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // address_rl is both a bound field and a click target, so one lookup feeds both and the
    // description names both for error reporting.
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'address_rl' and method 'toAddressList'");
    target.address_rl = Utils.castView(view, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
    view7f090060 = view;
    // Debounced listeners collapse rapid repeated taps into one call, so, for example, a double
    // tap on submit does not call submitOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddressList();
      }
    });
    // Display-only views are bound by type alone and get no listener.
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.couponCount_tv = Utils.findRequiredViewAsType(source, R.id.couponCount_tv, "field 'couponCount_tv'", TextView.class);
    target.coupon_tv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'coupon_tv'", TextView.class);
    // emptyAddress_rl opens address creation, while address_rl opens the address list.
    view = Utils.findRequiredView(source, R.id.emptyAddress_rl, "field 'emptyAddress_rl' and method 'toAddAddress'");
    target.emptyAddress_rl = Utils.castView(view, R.id.emptyAddress_rl, "field 'emptyAddress_rl'", RelativeLayout.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddAddress();
      }
    });
    target.goodsCount_tv = Utils.findRequiredViewAsType(source, R.id.goodsCount_tv, "field 'goodsCount_tv'", TextView.class);
    target.goodsList_ll = Utils.findRequiredViewAsType(source, R.id.goodsList_ll, "field 'goodsList_ll'", LinearLayout.class);
    target.mobile_tv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobile_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.paymentName_tv = Utils.findRequiredViewAsType(source, R.id.paymentName_tv, "field 'paymentName_tv'", TextView.class);
    target.DisAmount_tv = Utils.findRequiredViewAsType(source, R.id.DisAmount_tv, "field 'DisAmount_tv'", TextView.class);
    target.receiptContent_tv = Utils.findRequiredViewAsType(source, R.id.receiptContent_tv, "field 'receiptContent_tv'", TextView.class);
    target.receiptTitle_tv = Utils.findRequiredViewAsType(source, R.id.receiptTitle_tv, "field 'receiptTitle_tv'", TextView.class);
    target.receiptType_tv = Utils.findRequiredViewAsType(source, R.id.receiptType_tv, "field 'receiptType_tv'", TextView.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.shippingAmount_tv = Utils.findRequiredViewAsType(source, R.id.shippingAmount_tv, "field 'shippingAmount_tv'", TextView.class);
    target.shippingTime_tv = Utils.findRequiredViewAsType(source, R.id.shippingTime_tv, "field 'shippingTime_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
    target.dispoint_lay = Utils.findRequiredViewAsType(source, R.id.dispoint_lay, "field 'dispoint_lay'", RelativeLayout.class);
    target.dispoint_tv = Utils.findRequiredViewAsType(source, R.id.Dispoint_tv, "field 'dispoint_tv'", TextView.class);
    // Method-only targets are never assigned to an activity field, so the view- fields are the
    // only references that unbind can use.
    view = Utils.findRequiredView(source, R.id.goodsListContainer_rl, "method 'selectGoods'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_rl, "method 'selectPayment'");
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayment();
      }
    });
    // Tapping this button calls submitOrder.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'submitOrder'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.bouns_llll, "method 'toBouns'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBouns();
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_rl, "method 'toReceipt'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReceipt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call hits the check above.
    this.target = null;

    // These assignments null out every view field on the activity, including the display-only
    // ones, so the activity no longer holds the views.
    target.address_rl = null;
    target.address_tv = null;
    target.amount_tv = null;
    target.back_iv = null;
    target.couponCount_tv = null;
    target.coupon_tv = null;
    target.emptyAddress_rl = null;
    target.goodsCount_tv = null;
    target.goodsList_ll = null;
    target.mobile_tv = null;
    target.name_tv = null;
    target.paymentName_tv = null;
    target.DisAmount_tv = null;
    target.receiptContent_tv = null;
    target.receiptTitle_tv = null;
    target.receiptType_tv = null;
    target.remark_et = null;
    target.shippingAmount_tv = null;
    target.shippingTime_tv = null;
    target.title_tv = null;
    target.totalAmount_tv = null;
    target.dispoint_lay = null;
    target.dispoint_tv = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
  }
}
