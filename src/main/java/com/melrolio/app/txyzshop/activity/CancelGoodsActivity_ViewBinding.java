/*
 * Binds the views of a cancel-goods screen to a CancelGoodsActivity. The constructor looks up each
 * view by id in one source view. It stores the result in the activity's fields, and for clickable
 * views it attaches a listener that calls back into an activity method. Every view that gets a
 * listener is also kept in a field of this class. unbind() later uses those fields to detach each
 * listener and to null every activity field it filled, and it can run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CancelGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private CancelGoodsActivity target;

  /**
   * This field and the eleven like it below each hold a view that received a click listener, so
   * unbind() can detach exactly those listeners.
   */
  private View view7f090074;

  private View view7f090293;

  private View view7f090294;

  private View view7f090295;

  private View view7f09002e;

  private View view7f09002b;

  private View view7f09030f;

  private View view7f0903e3;

  private View view7f090503;

  private View view7f090296;

  private View view7f090297;

  private View view7f090298;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity layout.
   * The content view must already be set, or the lookups fail.
   */
  @UiThread
  public CancelGoodsActivity_ViewBinding(CancelGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelGoodsActivity_ViewBinding(final CancelGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and method that needed it, for that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f090074 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it resets on the
    // main thread, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views that need no click handler are found and cast in a single call.
    target.goodsll = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsll'", LinearLayout.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.reason_sp = Utils.findRequiredViewAsType(source, R.id.reason_sp, "field 'reason_sp'", Spinner.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.thumbnail_iv = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnail_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // All three payment checkboxes, and the three payment text views bound further down, route to
    // checkpayWay with the clicked view as p0. One handler can then tell the six views apart.
    view = Utils.findRequiredView(source, R.id.moneyWayCb1, "field 'wechat' and method 'checkpayWay'");
    target.wechat = Utils.castView(view, R.id.moneyWayCb1, "field 'wechat'", CheckBox.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyWayCb2, "field 'alipay' and method 'checkpayWay'");
    target.alipay = Utils.castView(view, R.id.moneyWayCb2, "field 'alipay'", CheckBox.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyWayCb3, "field 'bank' and method 'checkpayWay'");
    target.bank = Utils.castView(view, R.id.moneyWayCb3, "field 'bank'", CheckBox.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    target.moneyWay_lay = Utils.findRequiredViewAsType(source, R.id.moneyWay_lay, "field 'moneyWay_lay'", LinearLayout.class);
    target.original_tv = Utils.findRequiredViewAsType(source, R.id.original_tv, "field 'original_tv'", TextView.class);
    target.return_account = Utils.findRequiredViewAsType(source, R.id.return_account, "field 'return_account'", EditText.class);
    target.return_bankName = Utils.findRequiredViewAsType(source, R.id.return_bankName, "field 'return_bankName'", EditText.class);
    target.return_bankNumber = Utils.findRequiredViewAsType(source, R.id.return_bankNumber, "field 'return_bankNumber'", EditText.class);
    target.return_bankopenName = Utils.findRequiredViewAsType(source, R.id.return_bankopenName, "field 'return_bankopenName'", EditText.class);
    target.return_bankdepositName = Utils.findRequiredViewAsType(source, R.id.return_bankdepositName, "field 'return_bankdepositName'", EditText.class);
    target.runfoundNumTitle = Utils.findRequiredViewAsType(source, R.id.runfoundNumTitle, "field 'runfoundNumTitle'", TextView.class);
    // Both service-type checkboxes share click(p0), which receives the clicked checkbox.
    view = Utils.findRequiredView(source, R.id.ServiceType_money_cb, "field 'ServiceType_money_cb' and method 'click'");
    target.ServiceType_money_cb = Utils.castView(view, R.id.ServiceType_money_cb, "field 'ServiceType_money_cb'", CheckBox.class);
    view7f09002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ServiceType_goods_cb, "field 'ServiceType_goods_cb' and method 'click'");
    target.ServiceType_goods_cb = Utils.castView(view, R.id.ServiceType_goods_cb, "field 'ServiceType_goods_cb'", CheckBox.class);
    view7f09002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These remaining views are bound only for clicks and have no activity field. Their views are
    // still stored so unbind() can clear their listeners.
    view = Utils.findRequiredView(source, R.id.numberReduce_ib, "method 'numberReduce'");
    view7f09030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numberReduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.reason_rl, "method 'selectReason'");
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyWayTv1, "method 'checkpayWay'");
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyWayTv2, "method 'checkpayWay'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyWayTv3, "method 'checkpayWay'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind() must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared first, so a second call throws
    // IllegalStateException instead of touching the activity again.
    CancelGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor so the activity holds no view references
    // after unbinding.
    target.back_iv = null;
    target.goodsll = null;
    target.money_et = null;
    target.name_tv = null;
    target.num_tv = null;
    target.number_tv = null;
    target.price_tv = null;
    target.reason_sp = null;
    target.remark_et = null;
    target.thumbnail_iv = null;
    target.title_tv = null;
    target.wechat = null;
    target.alipay = null;
    target.bank = null;
    target.moneyWay_lay = null;
    target.original_tv = null;
    target.return_account = null;
    target.return_bankName = null;
    target.return_bankNumber = null;
    target.return_bankopenName = null;
    target.return_bankdepositName = null;
    target.runfoundNumTitle = null;
    target.ServiceType_money_cb = null;
    target.ServiceType_goods_cb = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // reference is dropped. Otherwise the views would keep the activity reachable.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
  }
}
