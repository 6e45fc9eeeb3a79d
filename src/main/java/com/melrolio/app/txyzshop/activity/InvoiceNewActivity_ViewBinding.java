/*
 * Binds InvoiceNewActivity's fields to views in its layout and wires the back and OK clicks, the
 * ButterKnife way. The constructor looks up each required view in a source view (the window's
 * decor view by default), casts it and assigns it to the target's field. It also attaches
 * debouncing click listeners that call back() and ok(). unbind reverses all of this and can run
 * once per binding.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class InvoiceNewActivity_ViewBinding implements Unbinder {
  private InvoiceNewActivity target;

  /**
   * Clicked views are kept here so unbind can detach their listeners.
   */
  private View backView;

  private View okBtnView;

  @UiThread
  public InvoiceNewActivity_ViewBinding(InvoiceNewActivity target) {
    // Defaults the search root to the decor view, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceNewActivity_ViewBinding(final InvoiceNewActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back_iv field and the back click handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread has
    // re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.lin_invoicep = Utils.findRequiredViewAsType(source, R.id.lin_invoicep, "field 'lin_invoicep'", LinearLayout.class);
    target.lin_invoicez = Utils.findRequiredViewAsType(source, R.id.lin_invoicez, "field 'lin_invoicez'", LinearLayout.class);
    target.type_rg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'type_rg'", RadioGroup.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.mrecycle_radio = Utils.findRequiredViewAsType(source, R.id.mrecycle_radio, "field 'mrecycle_radio'", RecyclerView.class);
    // Ordinary-invoice fields take the medit_z* ids and special-invoice fields take the medit_p*
    // ids, matching the annotations on the activity.
    target.medit_p1 = Utils.findRequiredViewAsType(source, R.id.medit_z1, "field 'medit_p1'", TextView.class);
    target.medit_p2 = Utils.findRequiredViewAsType(source, R.id.medit_z2, "field 'medit_p2'", TextView.class);
    target.medit_p3 = Utils.findRequiredViewAsType(source, R.id.medit_z3, "field 'medit_p3'", TextView.class);
    target.medit_p4 = Utils.findRequiredViewAsType(source, R.id.medit_z4, "field 'medit_p4'", TextView.class);
    target.medit_z1 = Utils.findRequiredViewAsType(source, R.id.medit_p1, "field 'medit_z1'", TextView.class);
    target.medit_z2 = Utils.findRequiredViewAsType(source, R.id.medit_p2, "field 'medit_z2'", TextView.class);
    target.medit_z3 = Utils.findRequiredViewAsType(source, R.id.medit_p3, "field 'medit_z3'", TextView.class);
    target.medit_z4 = Utils.findRequiredViewAsType(source, R.id.medit_p4, "field 'medit_z4'", TextView.class);
    target.medit_z5 = Utils.findRequiredViewAsType(source, R.id.medit_p5, "field 'medit_z5'", TextView.class);
    target.medit_z6 = Utils.findRequiredViewAsType(source, R.id.medit_p6, "field 'medit_z6'", TextView.class);
    // The OK button has no field on the activity; it is looked up only to attach the ok() click.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'ok'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceNewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.lin_invoicep = null;
    target.lin_invoicez = null;
    target.type_rg = null;
    target.title_tv = null;
    target.mrecycle_radio = null;
    target.medit_p1 = null;
    target.medit_p2 = null;
    target.medit_p3 = null;
    target.medit_p4 = null;
    target.medit_z1 = null;
    target.medit_z2 = null;
    target.medit_z3 = null;
    target.medit_z4 = null;
    target.medit_z5 = null;
    target.medit_z6 = null;

    // Removing the listeners stops the views from holding references that lead back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
