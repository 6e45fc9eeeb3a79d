/*
 * Butter Knife binding for StoreAllFragment. Given the fragment and its inflated layout, the
 * constructor looks up every annotated view by id and assigns it to the matching field. It also
 * routes clicks on the store_lay image to setImageLay. unbind reverses all of this: it nulls each
 * field and removes the click listener, and it may be called only once per binding.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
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

public class StoreAllFragment_ViewBinding implements Unbinder {
  private StoreAllFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View storeLayView;

  @UiThread
  public StoreAllFragment_ViewBinding(final StoreAllFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field if the id is missing from the layout or
    // the view has a different type.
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
    // store_lay is looked up once as a plain View, cast and type-checked for the field, and reused
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.store_lay, "field 'storeLay' and method 'setImageLay'");
    target.storeLay = Utils.castView(view, R.id.store_lay, "field 'storeLay'", ImageView.class);
    storeLayView = view;
    // The debouncing listener drops rapid repeated clicks, so setImageLay is not run twice for
    // what is effectively one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImageLay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAllFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listener stops the view from keeping a reference to the fragment through the
    // anonymous click handler.
    storeLayView.setOnClickListener(null);
    storeLayView = null;
  }
}
