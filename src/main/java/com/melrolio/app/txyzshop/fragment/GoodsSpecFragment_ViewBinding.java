/*
 * Connects a GoodsSpecFragment to its inflated layout. The constructor finds each required view by
 * id, casts it into the fragment's fields, and wires the add-to-cart, minus and plus views to the
 * fragment's addToCart, minus and plus methods through debounced click listeners. unbind reverses
 * this by nulling the fragment's fields and detaching those three listeners, and it may run only
 * once per binding.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsSpecFragment_ViewBinding implements Unbinder {
  private GoodsSpecFragment target;

  /**
   * The three clickable views (addToCart_tv, minus_ib and plus_ib, in that order) are kept here
   * only so unbind can remove their listeners.
   */
  private View view7f090055;

  private View view7f090284;

  private View view7f090372;

  @UiThread
  public GoodsSpecFragment_ViewBinding(final GoodsSpecFragment target, View source) {
    this.target = target;

    View view;
    target.count_et = Utils.findRequiredViewAsType(source, R.id.count_et, "field 'count_et'", EditText.class);
    target.goodsSpec_ll = Utils.findRequiredViewAsType(source, R.id.goodsSpec_ll, "field 'goodsSpec_ll'", LinearLayout.class);
    // barcodeImage is filled from the mimage_teamurl id, so the field name and the layout id
    // differ.
    target.barcodeImage = Utils.findRequiredViewAsType(source, R.id.mimage_teamurl, "field 'barcodeImage'", SimpleDraweeView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.thumbnail_iv = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnail_iv'", ImageView.class);
    // Looked up first as a plain View and then cast, because the same view both fills toCart and
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.addToCart_tv, "field 'toCart' and method 'addToCart'");
    target.toCart = Utils.castView(view, R.id.addToCart_tv, "field 'toCart'", TextView.class);
    view7f090055 = view;
    // A debouncing listener drops clicks that arrive right after one already handled, so a quick
    // double tap calls addToCart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    target.sn_tv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'sn_tv'", TextView.class);
    // minus_ib and plus_ib have no field in the fragment; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.minus_ib, "method 'minus'");
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_ib, "method 'plus'");
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count_et = null;
    target.goodsSpec_ll = null;
    target.barcodeImage = null;
    target.price_tv = null;
    target.thumbnail_iv = null;
    target.toCart = null;
    target.sn_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
  }
}
