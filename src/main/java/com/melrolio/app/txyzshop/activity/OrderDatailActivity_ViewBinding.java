/*
 * Binds the order-detail screen's views to fields of an OrderDatailActivity and wires seven
 * clickable views to its methods, then undoes all of it in unbind. The constructor looks up each
 * view by resource id in a root view, casts it to the field's declared type and stores it on the
 * target. Each view that gets a listener is also kept in a field of this object so unbind can
 * detach the listener later. Both express_btn and shipping_rl route clicks to target.shipping().
 * unbind may run only once; a second call throws.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderDatailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind, which also makes it the marker that bindings are already released.
   */
  private OrderDatailActivity target;

  /**
   * The views carrying listeners are held here as well as on the target because unbind nulls the
   * target's fields first and shipping_rl has no target field at all.
   */
  private View backIvView;

  private View cancelBtnView;

  private View expressBtnView;

  private View paymentBtnView;

  private View rogBtnView;

  private View viewReturnedBtnView;

  private View shippingRlView;

  @UiThread
  public OrderDatailActivity_ViewBinding(OrderDatailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDatailActivity_ViewBinding(final OrderDatailActivity target, View source) {
    this.target = target;

    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    View view;
    // Looked up and cast in two steps because the same View object is needed both for the target
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on back calls target.back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.bouns_pro = Utils.findRequiredViewAsType(source, R.id.bouns_pro, "field 'bouns_pro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'cancel'");
    target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
    target.discount_tv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discount_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.express_btn, "field 'express_btn' and method 'shipping'");
    target.express_btn = Utils.castView(view, R.id.express_btn, "field 'express_btn'", Button.class);
    expressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipping();
      }
    });
    target.free_ship = Utils.findRequiredViewAsType(source, R.id.free_ship, "field 'free_ship'", TextView.class);
    target.full_money = Utils.findRequiredViewAsType(source, R.id.full_money, "field 'full_money'", TextView.class);
    target.goodsAmount_tv = Utils.findRequiredViewAsType(source, R.id.goodsAmount_tv, "field 'goodsAmount_tv'", TextView.class);
    target.items_ll = Utils.findRequiredViewAsType(source, R.id.items_ll, "field 'items_ll'", LinearLayout.class);
    target.mobile_tv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobile_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.needPayMoney_tv = Utils.findRequiredViewAsType(source, R.id.needPayMoney_tv, "field 'needPayMoney_tv'", TextView.class);
    target.linearotehre = Utils.findRequiredViewAsType(source, R.id.linearotehre, "field 'linearotehre'", LinearLayout.class);
    target.othertishi = Utils.findRequiredViewAsType(source, R.id.othertishi, "field 'othertishi'", TextView.class);
    target.operation_ll = Utils.findRequiredViewAsType(source, R.id.operation_ll, "field 'operation_ll'", LinearLayout.class);
    // The field and resource id names differ here (order_prsv is bound from order_scroll_refresh),
    // so renaming either side must keep this pairing.
    target.order_prsv = Utils.findRequiredViewAsType(source, R.id.order_scroll_refresh, "field 'order_prsv'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.payment_btn, "field 'payment_btn' and method 'payment'");
    target.payment_btn = Utils.castView(view, R.id.payment_btn, "field 'payment_btn'", Button.class);
    paymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
    target.payment_tv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'payment_tv'", TextView.class);
    // Another field/id mismatch: pre_ll is bound from the id Promotion.
    target.pre_ll = Utils.findRequiredViewAsType(source, R.id.Promotion, "field 'pre_ll'", LinearLayout.class);
    target.pro_point = Utils.findRequiredViewAsType(source, R.id.pro_point, "field 'pro_point'", TextView.class);
    target.proma_goods = Utils.findRequiredViewAsType(source, R.id.proma_goods, "field 'proma_goods'", TextView.class);
    // returned_btn is bound as a field only; unlike viewReturned_btn it gets no click listener
    // here.
    target.returned_btn = Utils.findRequiredViewAsType(source, R.id.returned_btn, "field 'returned_btn'", Button.class);
    view = Utils.findRequiredView(source, R.id.rog_btn, "field 'rog_btn' and method 'rog'");
    target.rog_btn = Utils.castView(view, R.id.rog_btn, "field 'rog_btn'", Button.class);
    rogBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rog();
      }
    });
    target.shippingAmount_tv = Utils.findRequiredViewAsType(source, R.id.shippingAmount_tv, "field 'shippingAmount_tv'", TextView.class);
    target.shippingTime_tv = Utils.findRequiredViewAsType(source, R.id.shippingTime_tv, "field 'shippingTime_tv'", TextView.class);
    target.relative_backmoney = Utils.findRequiredViewAsType(source, R.id.relative_backmoney, "field 'relative_backmoney'", RelativeLayout.class);
    target.mtxt_backmoney = Utils.findRequiredViewAsType(source, R.id.mtxt_backmoney, "field 'mtxt_backmoney'", TextView.class);
    target.shipping_iv = Utils.findRequiredViewAsType(source, R.id.shipping_iv, "field 'shipping_iv'", ImageView.class);
    target.shipping_tv = Utils.findRequiredViewAsType(source, R.id.shipping_tv, "field 'shipping_tv'", TextView.class);
    target.sn_tv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'sn_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewReturned_btn, "field 'viewReturned_btn' and method 'viewReturned'");
    target.viewReturned_btn = Utils.castView(view, R.id.viewReturned_btn, "field 'viewReturned_btn'", Button.class);
    viewReturnedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewReturned();
      }
    });
    target.mtxt_fp0 = Utils.findRequiredViewAsType(source, R.id.mtxt_fp0, "field 'mtxt_fp0'", TextView.class);
    target.mtxt_fp1 = Utils.findRequiredViewAsType(source, R.id.mtxt_fp1, "field 'mtxt_fp1'", TextView.class);
    target.mtxt_fp2 = Utils.findRequiredViewAsType(source, R.id.mtxt_fp2, "field 'mtxt_fp2'", TextView.class);
    target.mtxt_fp3 = Utils.findRequiredViewAsType(source, R.id.mtxt_fp3, "field 'mtxt_fp3'", TextView.class);
    target.mtxt_fp4 = Utils.findRequiredViewAsType(source, R.id.mtxt_fp4, "field 'mtxt_fp4'", TextView.class);
    target.mtxt_fp5 = Utils.findRequiredViewAsType(source, R.id.mtxt_fp5, "field 'mtxt_fp5'", TextView.class);
    target.mtxt_fp6 = Utils.findRequiredViewAsType(source, R.id.mtxt_fp6, "field 'mtxt_fp6'", TextView.class);
    target.mtxt_fp7 = Utils.findRequiredViewAsType(source, R.id.mtxt_fp7, "field 'mtxt_fp7'", TextView.class);
    // mview_addre and mview_phone are bound as plain View with no type cast, so any view type with
    // these ids is accepted.
    target.mview_addre = Utils.findRequiredView(source, R.id.mview_addre, "field 'mview_addre'");
    target.mlin_addre = Utils.findRequiredViewAsType(source, R.id.mlin_addre, "field 'mlin_addre'", LinearLayout.class);
    target.mview_phone = Utils.findRequiredView(source, R.id.mview_phone, "field 'mview_phone'");
    target.mlin_phone = Utils.findRequiredViewAsType(source, R.id.mlin_phone, "field 'mlin_phone'", LinearLayout.class);
    // shipping_rl gets only a click listener and no target field, so shippingRlView is the only
    // reference to it that unbind can use.
    view = Utils.findRequiredView(source, R.id.shipping_rl, "method 'shipping'");
    shippingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipping();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDatailActivity target = this.target;
    // Guards against a double unbind, since the view fields below would already be null and the
    // listener calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released so any later unbind call hits the guard above.
    this.target = null;

    target.address_tv = null;
    target.back_iv = null;
    target.bouns_pro = null;
    target.cancel_btn = null;
    target.createTime_tv = null;
    target.discount_tv = null;
    target.express_btn = null;
    target.free_ship = null;
    target.full_money = null;
    target.goodsAmount_tv = null;
    target.items_ll = null;
    target.mobile_tv = null;
    target.name_tv = null;
    target.needPayMoney_tv = null;
    target.linearotehre = null;
    target.othertishi = null;
    target.operation_ll = null;
    target.order_prsv = null;
    target.payment_btn = null;
    target.payment_tv = null;
    target.pre_ll = null;
    target.pro_point = null;
    target.proma_goods = null;
    target.returned_btn = null;
    target.rog_btn = null;
    target.shippingAmount_tv = null;
    target.shippingTime_tv = null;
    target.relative_backmoney = null;
    target.mtxt_backmoney = null;
    target.shipping_iv = null;
    target.shipping_tv = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.title_tv = null;
    target.viewReturned_btn = null;
    target.mtxt_fp0 = null;
    target.mtxt_fp1 = null;
    target.mtxt_fp2 = null;
    target.mtxt_fp3 = null;
    target.mtxt_fp4 = null;
    target.mtxt_fp5 = null;
    target.mtxt_fp6 = null;
    target.mtxt_fp7 = null;
    target.mview_addre = null;
    target.mlin_addre = null;
    target.mview_phone = null;
    target.mlin_phone = null;

    // Detaching the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    expressBtnView.setOnClickListener(null);
    expressBtnView = null;
    paymentBtnView.setOnClickListener(null);
    paymentBtnView = null;
    rogBtnView.setOnClickListener(null);
    rogBtnView = null;
    viewReturnedBtnView.setOnClickListener(null);
    viewReturnedBtnView = null;
    shippingRlView.setOnClickListener(null);
    shippingRlView = null;
  }
}
