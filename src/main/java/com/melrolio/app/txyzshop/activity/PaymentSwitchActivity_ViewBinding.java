/*
 * Attaches the views of a PaymentSwitchActivity layout to the activity's fields and wires its
 * click handlers; unbind undoes both. The alipay, unionpay and wechat rows all send clicks to the
 * same target.pay(View). The back icon calls back() and the mbtn_yezhifu button calls otherPay().
 * Each view that gets a listener is also kept in a private field so that unbind can detach that
 * listener later.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.view.SwitchButton;

public class PaymentSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind call
   * throws.
   */
  private PaymentSwitchActivity target;

  /**
   * Holds the alipay_rl view only so that unbind can remove its click listener; the four fields
   * below do the same for their own views.
   */
  private View view7f090066;

  private View view7f090074;

  private View view7f090568;

  private View view7f090592;

  private View view7f090267;

  @UiThread
  public PaymentSwitchActivity_ViewBinding(PaymentSwitchActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSwitchActivity_ViewBinding(final PaymentSwitchActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the quoted text only names the
    // field in that error.
    target.alipay_line = Utils.findRequiredView(source, R.id.alipay_line, "field 'alipay_line'");
		View alipay_rlView = Utils.findRequiredView(source, R.id.alipay_rl, "field 'alipay_rl' and method 'pay'");
		target.alipay_rl = Utils.castView(alipay_rlView, R.id.alipay_rl, "field 'alipay_rl'", RelativeLayout.class);
		view7f090066 = alipay_rlView;
		// ButterKnife's debouncing listener ignores a second click that arrives before the first
		// one has been handled.
		alipay_rlView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The three payment rows share this handler, so pay must tell them apart by the
				// View it receives.
				target.pay(p0);
			}
		});
		target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
		View back_ivView = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
		target.back_iv = Utils.castView(back_ivView, R.id.back_iv, "field 'back_iv'", ImageView.class);
		view7f090074 = back_ivView;
		back_ivView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
		target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
		target.unionpay_line = Utils.findRequiredView(source, R.id.unionpay_line, "field 'unionpay_line'");
		View unionpay_rlView = Utils.findRequiredView(source, R.id.unionpay_rl, "field 'unionpay_rl' and method 'pay'");
		target.unionpay_rl = Utils.castView(unionpay_rlView, R.id.unionpay_rl, "field 'unionpay_rl'", RelativeLayout.class);
		view7f090568 = unionpay_rlView;
		unionpay_rlView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.pay(p0);
			}
		});
		target.wechat_line = Utils.findRequiredView(source, R.id.wechat_line, "field 'wechat_line'");
		View wechat_rlView = Utils.findRequiredView(source, R.id.wechat_rl, "field 'wechat_rl' and method 'pay'");
		target.wechat_rl = Utils.castView(wechat_rlView, R.id.wechat_rl, "field 'wechat_rl'", RelativeLayout.class);
		view7f090592 = wechat_rlView;
		wechat_rlView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.pay(p0);
			}
		});
    // The switch and the text view below get no listener, so no extra View field is kept for them.
    target.mswitchbut = Utils.findRequiredViewAsType(source, R.id.mswitchbut, "field 'mswitchbut'", SwitchButton.class);
    target.txtischooseye_tv = Utils.findRequiredViewAsType(source, R.id.txtischooseye_tv, "field 'txtischooseye_tv'", TextView.class);
    View mbtn_yezhifuView = Utils.findRequiredView(source, R.id.mbtn_yezhifu, "field 'mbtn_yezhifu' and method 'otherPay'");
    target.mbtn_yezhifu = Utils.castView(mbtn_yezhifuView, R.id.mbtn_yezhifu, "field 'mbtn_yezhifu'", Button.class);
    view7f090267 = mbtn_yezhifuView;
    mbtn_yezhifuView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.otherPay();
			}
		});
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSwitchActivity target = this.target;
    // Rejects a repeated unbind instead of failing later on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so that the activity stops referencing the layout.
    target.alipay_line = null;
    target.alipay_rl = null;
    target.amount_tv = null;
    target.back_iv = null;
    target.title_tv = null;
    target.unionpay_line = null;
    target.unionpay_rl = null;
    target.wechat_line = null;
    target.wechat_rl = null;
    target.mswitchbut=null;
    target.txtischooseye_tv=null;
    target.mbtn_yezhifu=null;
    // Each anonymous listener captures target, so it must be detached before the stored view
    // reference is dropped, or the views would keep the activity reachable.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
