/*
 * Binds the views of a StoreGoodsActivity layout to the activity's fields, wires three click
 * handlers, and undoes both on unbind. The constructor looks up each view by id in the source view
 * and assigns it to the target's field. Three clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners later. unbind clears the target reference before
 * anything else, so it can run only once per binding.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StoreGoodsActivity_ViewBinding implements Unbinder {
  private StoreGoodsActivity target;

  /**
   * Holds the view whose clicks call setImageLay, so unbind can remove its listener; the same view
   * is also stored in target.storeLay.
   */
  private View view7f0904f2;

  /**
   * Holds the view whose clicks call back(); the target has no field for it, so this reference is
   * the only way unbind can reach it.
   */
  private View view7f090074;

  /**
   * Holds the view whose clicks call search(), kept only so unbind can detach the listener.
   */
  private View view7f0904f9;

  @UiThread
  public StoreGoodsActivity_ViewBinding(StoreGoodsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreGoodsActivity_ViewBinding(final StoreGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted string names the field in that error.
    target.bugTv = Utils.findRequiredViewAsType(source, R.id.bug_tv, "field 'bugTv'", TextView.class);
    target.buyRl = Utils.findRequiredViewAsType(source, R.id.buy_rl, "field 'buyRl'", RelativeLayout.class);
    target.defRl = Utils.findRequiredViewAsType(source, R.id.def_rl, "field 'defRl'", RelativeLayout.class);
    target.defTv = Utils.findRequiredViewAsType(source, R.id.def_tv, "field 'defTv'", TextView.class);
    target.loveRl = Utils.findRequiredViewAsType(source, R.id.love_rl, "field 'loveRl'", RelativeLayout.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.newRl = Utils.findRequiredViewAsType(source, R.id.new_rl, "field 'newRl'", RelativeLayout.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noDataTv'", TextView.class);
    target.perRl = Utils.findRequiredViewAsType(source, R.id.per_rl, "field 'perRl'", RelativeLayout.class);
    target.perTv = Utils.findRequiredViewAsType(source, R.id.per_tv, "field 'perTv'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'priceIv'", ImageView.class);
    target.priceRl = Utils.findRequiredViewAsType(source, R.id.price_rl, "field 'priceRl'", RelativeLayout.class);
    target.storeGoodlistRecycle = Utils.findRequiredViewAsType(source, R.id.store_goodlist_recycle, "field 'storeGoodlistRecycle'", RecyclerView.class);
    target.storeGoodlistRefresh = Utils.findRequiredViewAsType(source, R.id.store_goodlist_refresh, "field 'storeGoodlistRefresh'", TwinklingRefreshLayout.class);
    // The lookup is split into findRequiredView and castView because one view serves both a field
    // and a click method; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.store_lay, "field 'storeLay' and method 'setImageLay'");
    target.storeLay = Utils.castView(view, R.id.store_lay, "field 'storeLay'", ImageView.class);
    view7f0904f2 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // setImageLay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImageLay();
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.store_keyword_tv, "field 'text'", AutoCompleteTextView.class);
    // back_iv is bound only to a method, so it is found without a cast and never assigned to a
    // target field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_search_btn, "method 'search'");
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsActivity target = this.target;
    // A second unbind on the same binding lands here and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the guard above catches any later call even if clearing
    // the fields below is interrupted.
    this.target = null;

    target.bugTv = null;
    target.buyRl = null;
    target.defRl = null;
    target.defTv = null;
    target.loveRl = null;
    target.loveTv = null;
    target.newRl = null;
    target.newTv = null;
    target.noDataTv = null;
    target.perRl = null;
    target.perTv = null;
    target.price = null;
    target.priceIv = null;
    target.priceRl = null;
    target.storeGoodlistRecycle = null;
    target.storeGoodlistRefresh = null;
    target.storeLay = null;
    target.text = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through its view tree.
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
  }
}
