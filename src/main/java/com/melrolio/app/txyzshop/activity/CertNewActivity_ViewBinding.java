/*
 * Connects CertNewActivity's three view fields and its updateCert click handler to views found by
 * id, and undoes both in unbind.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CertNewActivity_ViewBinding implements Unbinder {
  private CertNewActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View createAddressBtnView;

  @UiThread
  public CertNewActivity_ViewBinding(CertNewActivity target) {
    // Uses the activity window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertNewActivity_ViewBinding(final CertNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout, so
    // the layout must contain all of these ids.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.createAddress_btn, "method 'updateCert'");
    createAddressBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // reset, so a fast double tap calls updateCert once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateCert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertNewActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.recyclerview = null;

    createAddressBtnView.setOnClickListener(null);
    createAddressBtnView = null;
  }
}
