/*
 * Connects the views of a goods list screen to fields of GoodsListActivity, then disconnects them
 * again. The two-argument constructor looks up each view by id under a source view and casts it to
 * the field's type. It also gathers four sort-label TextViews into one list. unbind nulls every
 * field that was set, and it can run only once per binding.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, so it also shows whether the bindings are still active.
   */
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches the whole window through its decor view, so the activity's content view has to be
    // set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has this id or the view is not of the given class; the quoted
    // string names the field in that error message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.goods_dl, "field 'drawerLayout'", DrawerLayout.class);
    target.goodlistBack = Utils.findRequiredViewAsType(source, R.id.goodlist_back, "field 'goodlistBack'", ImageView.class);
    target.goodlistLay = Utils.findRequiredViewAsType(source, R.id.goodlist_lay, "field 'goodlistLay'", ImageView.class);
    target.goodlistRecycle = Utils.findRequiredViewAsType(source, R.id.goodlist_recycle, "field 'goodlistRecycle'", RecyclerView.class);
    target.goodlistSech = Utils.findRequiredViewAsType(source, R.id.goodlist_sech, "field 'goodlistSech'", RelativeLayout.class);
    target.goodlistSechTextview = Utils.findRequiredViewAsType(source, R.id.goodlist_sech_textview, "field 'goodlistSechTextview'", TextView.class);
    target.goodsListHeaderRl = Utils.findRequiredViewAsType(source, R.id.goodsListHeader_rl, "field 'goodsListHeaderRl'", RelativeLayout.class);
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'headerRl'", RelativeLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noDataTv'", TextView.class);
    target.orderDefault = Utils.findRequiredViewAsType(source, R.id.orderDefault, "field 'orderDefault'", RelativeLayout.class);
    target.orderFilter = Utils.findRequiredViewAsType(source, R.id.orderFilter, "field 'orderFilter'", RelativeLayout.class);
    target.orderFilterIv = Utils.findRequiredViewAsType(source, R.id.orderFilter_iv, "field 'orderFilterIv'", ImageView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", RelativeLayout.class);
    target.orderPriceIv = Utils.findRequiredViewAsType(source, R.id.orderPrice_iv, "field 'orderPriceIv'", ImageView.class);
    target.orderSales = Utils.findRequiredViewAsType(source, R.id.orderSales, "field 'orderSales'", RelativeLayout.class);
    target.recycleRefresh = Utils.findRequiredViewAsType(source, R.id.goodlist_refresh, "field 'recycleRefresh'", TwinklingRefreshLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", FrameLayout.class);
    // The list order is default, sales, price, filter, so index 0 is the default-order label. All
    // four lookups are required and throw rather than return null, so the list always holds four
    // views.
    target.orderTextList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.orderDefault_tv, "field 'orderTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.orderSales_tv, "field 'orderTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.orderPrice_tv, "field 'orderTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.orderFilter_tv, "field 'orderTextList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second call fails here, which is why unbind can be called once at most.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call already sees the
    // bindings as cleared.
    this.target = null;

    // Dropping these references keeps the view hierarchy from staying reachable through the
    // activity.
    target.drawerLayout = null;
    target.goodlistBack = null;
    target.goodlistLay = null;
    target.goodlistRecycle = null;
    target.goodlistSech = null;
    target.goodlistSechTextview = null;
    target.goodsListHeaderRl = null;
    target.headerRl = null;
    target.noDataTv = null;
    target.orderDefault = null;
    target.orderFilter = null;
    target.orderFilterIv = null;
    target.orderPrice = null;
    target.orderPriceIv = null;
    target.orderSales = null;
    target.recycleRefresh = null;
    target.rightLayout = null;
    target.orderTextList = null;
  }
}
