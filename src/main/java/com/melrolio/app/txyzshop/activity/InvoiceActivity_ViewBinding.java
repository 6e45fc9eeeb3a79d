/*
 * Butter Knife binding for InvoiceActivity. The constructor looks up each required view in the
 * source view, assigns it to the activity's fields and wires the back and OK buttons to back() and
 * ok() through debouncing click listeners. unbind() clears the fields and detaches those
 * listeners.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View backIvView;

  private View okBtnView;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
    target.receiptContent_ll = Utils.findRequiredViewAsType(source, R.id.receiptContent_ll, "field 'receiptContent_ll'", LinearLayout.class);
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    target.type_rg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'type_rg'", RadioGroup.class);
    target.number_et = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'number_et'", EditText.class);
    // ok_btn has no field on the activity. Only its listener and the reference kept for unbind are
    // set up.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'ok'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.content_ll = null;
    target.receiptContent_ll = null;
    target.title_et = null;
    target.title_rl = null;
    target.title_tv = null;
    target.right_tv = null;
    target.type_rg = null;
    target.number_et = null;

    // Detaching the listeners keeps the views from holding this binding and, through it, the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
