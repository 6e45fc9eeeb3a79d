/*
 * Wires a GoodsDetailFragment instance to views under a given root view. The constructor looks up
 * each view by resource ID, checks its type and writes it into a field on the target, and it ends
 * by building the two-element list lineas. No click listeners are attached, so the binding holds
 * no view references of its own, only the target. unbind reverses the constructor by setting every
 * assigned field back to null; it may be called once, and the target must not rely on those fields
 * afterwards.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.view.MyListView;
import com.melrolio.app.txyzshop.view.SaleProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * This is the only state the binding holds: it is non-null from construction until the first
   * unbind call.
   */
  private GoodsDetailFragment target;

  /**
   * Runs on the main thread. The lookups run top to bottom and stop at the first ID that is
   * missing from source or whose view has another type, throwing IllegalStateException whose
   * message includes the description string, for example "field 'act_detial'". Fields assigned
   * before that point stay set on the target because nothing rolls them back.
   */
  @UiThread
  public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
    this.target = target;

    // Field names and IDs do not always match: act_detial reads R.id.act_detail, bouns_list reads
    // R.id.bonus_list, goods_web reads R.id.good_detail and per_ll reads R.id.pro_ll. Renaming
    // either side means updating the lookup and its description string together.
    target.act_detial = Utils.findRequiredViewAsType(source, R.id.act_detail, "field 'act_detial'", TextView.class);
    target.bouns_list = Utils.findRequiredViewAsType(source, R.id.bonus_list, "field 'bouns_list'", RecyclerView.class);
    target.bouns_llll = Utils.findRequiredViewAsType(source, R.id.bouns_llll, "field 'bouns_llll'", LinearLayout.class);
    target.linear_lj = Utils.findRequiredViewAsType(source, R.id.linear_lj, "field 'linear_lj'", LinearLayout.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.goods_comment_count, "field 'commentCount'", TextView.class);
    target.commentPercent = Utils.findRequiredViewAsType(source, R.id.goods_comment_percent, "field 'commentPercent'", TextView.class);
    // The declared type here is MyListView, so both the comment_lv field and the layout element
    // must be MyListView or a subclass.
    target.comment_lv = Utils.findRequiredViewAsType(source, R.id.comment_lv, "field 'comment_lv'", MyListView.class);
    target.goods_ll = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goods_ll'", LinearLayout.class);
    // Two refresh layouts come from different IDs: goods_detail_twl goes into goods_refreshLayout
    // and goods_load goes into refreshLayout. Swapping the IDs would still compile but would bind
    // each field to the other container.
    target.goods_refreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_twl, "field 'goods_refreshLayout'", TwinklingRefreshLayout.class);
    target.goods_web = Utils.findRequiredViewAsType(source, R.id.good_detail, "field 'goods_web'", WebView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.noStore_tv = Utils.findRequiredViewAsType(source, R.id.noStore_tv, "field 'noStore_tv'", TextView.class);
    target.per_ll = Utils.findRequiredViewAsType(source, R.id.pro_ll, "field 'per_ll'", LinearLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_load, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.spec_tv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'spec_tv'", TextView.class);
    target.store_tv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'store_tv'", TextView.class);
    // The field textview holds the TextView with ID galleryIndex_tv; its name gives no hint of the
    // ID, so search by the ID when tracing it in the layout.
    target.textview = Utils.findRequiredViewAsType(source, R.id.galleryIndex_tv, "field 'textview'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.gallery_vp, "field 'vp'", ViewPager.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    // goods_toShop reads R.id.goods_to_shop. The shop block that follows binds its fields to IDs
    // with the same names, with the logo as the only ImageView.
    target.goods_toShop = Utils.findRequiredViewAsType(source, R.id.goods_to_shop, "field 'goods_toShop'", LinearLayout.class);
    target.goods_shop_logo = Utils.findRequiredViewAsType(source, R.id.goods_shop_logo, "field 'goods_shop_logo'", ImageView.class);
    target.goods_shop_name = Utils.findRequiredViewAsType(source, R.id.goods_shop_name, "field 'goods_shop_name'", TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", LinearLayout.class);
    target.goods_shop_collectnum = Utils.findRequiredViewAsType(source, R.id.goods_shop_collectnum, "field 'goods_shop_collectnum'", TextView.class);
    target.goods_shop_express = Utils.findRequiredViewAsType(source, R.id.goods_shop_express, "field 'goods_shop_express'", TextView.class);
    target.goods_shop_fuwu = Utils.findRequiredViewAsType(source, R.id.goods_shop_fuwu, "field 'goods_shop_fuwu'", TextView.class);
    target.goods_shop_goodssum = Utils.findRequiredViewAsType(source, R.id.goods_shop_goodssum, "field 'goods_shop_goodssum'", TextView.class);
    target.goods_shop_maioshu = Utils.findRequiredViewAsType(source, R.id.goods_shop_maioshu, "field 'goods_shop_maioshu'", TextView.class);
    target.goods_shop_shopxinyong = Utils.findRequiredViewAsType(source, R.id.goods_shop_shopxinyong, "field 'goods_shop_shopxinyong'", TextView.class);
    target.mlinea_guige = Utils.findRequiredViewAsType(source, R.id.mlinea_guige, "field 'mlinea_guige'", LinearLayout.class);
    // Promotion rows come in pairs: a LinearLayout container whose name ends in _lin and a
    // TextView ending in _tv with the same stem. Adding a row means adding both lookups here and
    // both nulls in unbind.
    target.goods_pro_datailgroup_bouns_lin = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_bouns_lin, "field 'goods_pro_datailgroup_bouns_lin'", LinearLayout.class);
    target.goods_pro_datailgroup_bouns_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_bouns_tv, "field 'goods_pro_datailgroup_bouns_tv'", TextView.class);
    target.goods_pro_datailgroup_discont_lin = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_discont_lin, "field 'goods_pro_datailgroup_discont_lin'", LinearLayout.class);
    target.goods_pro_datailgroup_discont_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_discont_tv, "field 'goods_pro_datailgroup_discont_tv'", TextView.class);
    target.goods_pro_datailgroup_freeship_lin = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_freeship_lin, "field 'goods_pro_datailgroup_freeship_lin'", LinearLayout.class);
    target.goods_pro_datailgroup_freeship_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_freeship_tv, "field 'goods_pro_datailgroup_freeship_tv'", TextView.class);
    target.goods_pro_datailgroup_fullmiuns_lin = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goods_pro_datailgroup_fullmiuns_lin'", LinearLayout.class);
    target.goods_pro_datailgroup_fullmiuns_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goods_pro_datailgroup_fullmiuns_tv'", TextView.class);
    target.goods_pro_datailgroup_gift_lin = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_gift_lin, "field 'goods_pro_datailgroup_gift_lin'", LinearLayout.class);
    target.goods_pro_datailgroup_gift_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_gift_tv, "field 'goods_pro_datailgroup_gift_tv'", TextView.class);
    // This container's suffix is _line, not _lin, and the ID and field both keep that spelling.
    target.goods_pro_datailgroup_point_line = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_point_line, "field 'goods_pro_datailgroup_point_line'", LinearLayout.class);
    target.goods_pro_datailgroup_point_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_datailgroup_point_tv, "field 'goods_pro_datailgroup_point_tv'", TextView.class);
    target.goods_pro_singgledatail_minus_lin = Utils.findRequiredViewAsType(source, R.id.goods_pro_singgledatail_minus_lin, "field 'goods_pro_singgledatail_minus_lin'", LinearLayout.class);
    target.goods_pro_singgledatail_minus_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_singgledatail_minus_tv, "field 'goods_pro_singgledatail_minus_tv'", TextView.class);
    target.goods_pro_singledatail_two_lin = Utils.findRequiredViewAsType(source, R.id.goods_pro_singledatail_two_lin, "field 'goods_pro_singledatail_two_lin'", LinearLayout.class);
    target.goods_pro_singledatail_two_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_singledatail_two_tv, "field 'goods_pro_singledatail_two_tv'", TextView.class);
    target.goods_pro_singledatail_groupbuy_lin = Utils.findRequiredViewAsType(source, R.id.goods_pro_singledatail_groupbuy_lin, "field 'goods_pro_singledatail_groupbuy_lin'", LinearLayout.class);
    target.goods_pro_singledatail_groupbuy_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_singledatail_groupbuy_tv, "field 'goods_pro_singledatail_groupbuy_tv'", TextView.class);
    target.promotion_money_lay = Utils.findRequiredViewAsType(source, R.id.promotion_money_lay, "field 'promotion_money_lay'", LinearLayout.class);
    // SaleProgressView comes from this app's view package, so the element at this ID must be that
    // class or a subclass or the type check fails.
    target.promotion_money_buy_progress_bar = Utils.findRequiredViewAsType(source, R.id.promotion_money_buy_progress_bar, "field 'promotion_money_buy_progress_bar'", SaleProgressView.class);
    target.promotion_money_header_tv = Utils.findRequiredViewAsType(source, R.id.promotion_money_header_tv, "field 'promotion_money_header_tv'", TextView.class);
    target.promotion_money_money_big_tv = Utils.findRequiredViewAsType(source, R.id.promotion_money_money_big_tv, "field 'promotion_money_money_big_tv'", TextView.class);
    target.promotion_money_money_small_tv = Utils.findRequiredViewAsType(source, R.id.promotion_money_money_small_tv, "field 'promotion_money_money_small_tv'", TextView.class);
    target.promotion_money_money_type_image = Utils.findRequiredViewAsType(source, R.id.promotion_money_money_type_image, "field 'promotion_money_money_type_image'", ImageView.class);
    target.promotion_money_money_type_tv = Utils.findRequiredViewAsType(source, R.id.promotion_money_money_type_tv, "field 'promotion_money_money_type_tv'", TextView.class);
    // promotion_money_orgial_line is typed as TextView, so the element at that ID must be a
    // TextView even though its name ends in _line.
    target.promotion_money_orgial_line = Utils.findRequiredViewAsType(source, R.id.promotion_money_orgial_line, "field 'promotion_money_orgial_line'", TextView.class);
    target.promotion_money_orgial_tv = Utils.findRequiredViewAsType(source, R.id.promotion_money_orgial_tv, "field 'promotion_money_orgial_tv'", TextView.class);
    target.promotion_money_point_tv = Utils.findRequiredViewAsType(source, R.id.promotion_money_point_tv, "field 'promotion_money_point_tv'", TextView.class);
    target.promotion_money_title = Utils.findRequiredViewAsType(source, R.id.promotion_money_title, "field 'promotion_money_title'", TextView.class);
    // The countdown lookups are not contiguous: mlinear_ercord and mimage_teamur2 sit between
    // count_down_minte and count_down_second, so check the whole block when editing it.
    target.time_linear = Utils.findRequiredViewAsType(source, R.id.time_linear, "field 'time_linear'", LinearLayout.class);
    target.count_down_lay = Utils.findRequiredViewAsType(source, R.id.count_down_lay, "field 'count_down_lay'", LinearLayout.class);
    target.count_down_title = Utils.findRequiredViewAsType(source, R.id.count_down_title, "field 'count_down_title'", TextView.class);
    target.point_lay = Utils.findRequiredViewAsType(source, R.id.point_lay, "field 'point_lay'", LinearLayout.class);
    target.count_down_day = Utils.findRequiredViewAsType(source, R.id.count_down_day, "field 'count_down_day'", TextView.class);
    target.count_down_hour = Utils.findRequiredViewAsType(source, R.id.count_down_hour, "field 'count_down_hour'", TextView.class);
    target.count_down_minte = Utils.findRequiredViewAsType(source, R.id.count_down_minte, "field 'count_down_minte'", TextView.class);
    target.mlinear_ercord = Utils.findRequiredViewAsType(source, R.id.mlinear_ercord, "field 'mlinear_ercord'", LinearLayout.class);
    // This view is typed as the Fresco SimpleDraweeView, so the layout must declare that class or
    // a subclass at this ID.
    target.mimage_teamur2 = Utils.findRequiredViewAsType(source, R.id.mimage_teamur2, "field 'mimage_teamur2'", SimpleDraweeView.class);
    target.count_down_second = Utils.findRequiredViewAsType(source, R.id.count_down_second, "field 'count_down_second'", TextView.class);
    target.goods_pro_secKill = Utils.findRequiredViewAsType(source, R.id.goods_pro_secKill, "field 'goods_pro_secKill'", LinearLayout.class);
    target.goods_pro_secKill_tv = Utils.findRequiredViewAsType(source, R.id.goods_pro_secKill_tv, "field 'goods_pro_secKill_tv'", TextView.class);
    target.maximum_quantity = Utils.findRequiredViewAsType(source, R.id.maximum_quantity, "field 'maximum_quantity'", TextView.class);
    // The seven parameter TextViews, mtxt_param1 to mtxt_param7, are separate fields with matching
    // IDs. Nothing here indexes them by number.
    target.mtxt_param1 = Utils.findRequiredViewAsType(source, R.id.mtxt_param1, "field 'mtxt_param1'", TextView.class);
    target.mtxt_param2 = Utils.findRequiredViewAsType(source, R.id.mtxt_param2, "field 'mtxt_param2'", TextView.class);
    target.mtxt_param3 = Utils.findRequiredViewAsType(source, R.id.mtxt_param3, "field 'mtxt_param3'", TextView.class);
    target.mtxt_param4 = Utils.findRequiredViewAsType(source, R.id.mtxt_param4, "field 'mtxt_param4'", TextView.class);
    target.mtxt_param5 = Utils.findRequiredViewAsType(source, R.id.mtxt_param5, "field 'mtxt_param5'", TextView.class);
    target.mtxt_param6 = Utils.findRequiredViewAsType(source, R.id.mtxt_param6, "field 'mtxt_param6'", TextView.class);
    target.mtxt_param7 = Utils.findRequiredViewAsType(source, R.id.mtxt_param7, "field 'mtxt_param7'", TextView.class);
    target.minimum_quantity = Utils.findRequiredViewAsType(source, R.id.minimum_quantity, "field 'minimum_quantity'", TextView.class);
    // mTvCountPrize reads R.id.tv_count_price, and the description uses the field name, so a
    // missing view reports 'mTvCountPrize'.
    target.mTvCountPrize = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'mTvCountPrize'", TextView.class);
    // comment_ll lands at index 0 and goods_detail at index 1. Both lookups are required and typed
    // as LinearLayout, so whenever construction succeeds the list holds exactly two entries.
    target.lineas = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'lineas'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.goods_detail, "field 'lineas'", LinearLayout.class));
  }

  /**
   * Any subclass overriding this must call super, because only this body clears the target's
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // A second call finds the target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, and the local copy is what the following lines
    // write through.
    this.target = null;

    // Every field set in the constructor is reset in the same order, which lets the views be
    // collected while the target lives on. The target must treat these fields as null from here
    // on.
    target.act_detial = null;
    target.bouns_list = null;
    target.bouns_llll = null;
    target.linear_lj = null;
    target.commentCount = null;
    target.commentPercent = null;
    target.comment_lv = null;
    target.goods_ll = null;
    target.goods_refreshLayout = null;
    target.goods_web = null;
    target.name_tv = null;
    target.noStore_tv = null;
    target.per_ll = null;
    target.price_tv = null;
    target.refreshLayout = null;
    target.spec_tv = null;
    target.store_tv = null;
    target.textview = null;
    target.vp = null;
    target.weight_tv = null;
    target.goods_toShop = null;
    target.goods_shop_logo = null;
    target.goods_shop_name = null;
    target.shop = null;
    target.goods_shop_collectnum = null;
    target.goods_shop_express = null;
    target.goods_shop_fuwu = null;
    target.goods_shop_goodssum = null;
    target.goods_shop_maioshu = null;
    target.goods_shop_shopxinyong = null;
    target.mlinea_guige = null;
    target.goods_pro_datailgroup_bouns_lin = null;
    target.goods_pro_datailgroup_bouns_tv = null;
    target.goods_pro_datailgroup_discont_lin = null;
    target.goods_pro_datailgroup_discont_tv = null;
    target.goods_pro_datailgroup_freeship_lin = null;
    target.goods_pro_datailgroup_freeship_tv = null;
    target.goods_pro_datailgroup_fullmiuns_lin = null;
    target.goods_pro_datailgroup_fullmiuns_tv = null;
    target.goods_pro_datailgroup_gift_lin = null;
    target.goods_pro_datailgroup_gift_tv = null;
    target.goods_pro_datailgroup_point_line = null;
    target.goods_pro_datailgroup_point_tv = null;
    target.goods_pro_singgledatail_minus_lin = null;
    target.goods_pro_singgledatail_minus_tv = null;
    target.goods_pro_singledatail_two_lin = null;
    target.goods_pro_singledatail_two_tv = null;
    target.goods_pro_singledatail_groupbuy_lin = null;
    target.goods_pro_singledatail_groupbuy_tv = null;
    // The promotion, countdown and parameter fields follow. A field added to the constructor needs
    // a matching null here, or the target keeps that view reachable after unbind.
    target.promotion_money_lay = null;
    target.promotion_money_buy_progress_bar = null;
    target.promotion_money_header_tv = null;
    target.promotion_money_money_big_tv = null;
    target.promotion_money_money_small_tv = null;
    target.promotion_money_money_type_image = null;
    target.promotion_money_money_type_tv = null;
    target.promotion_money_orgial_line = null;
    target.promotion_money_orgial_tv = null;
    target.promotion_money_point_tv = null;
    target.promotion_money_title = null;
    target.time_linear = null;
    target.count_down_lay = null;
    target.count_down_title = null;
    target.point_lay = null;
    target.count_down_day = null;
    target.count_down_hour = null;
    target.count_down_minte = null;
    target.mlinear_ercord = null;
    target.mimage_teamur2 = null;
    target.count_down_second = null;
    target.goods_pro_secKill = null;
    target.goods_pro_secKill_tv = null;
    target.maximum_quantity = null;
    target.mtxt_param1 = null;
    target.mtxt_param2 = null;
    target.mtxt_param3 = null;
    target.mtxt_param4 = null;
    target.mtxt_param5 = null;
    target.mtxt_param6 = null;
    target.mtxt_param7 = null;
    target.minimum_quantity = null;
    target.mTvCountPrize = null;
    // The list object is dropped rather than emptied, so any other reference to it still sees both
    // views.
    target.lineas = null;
  }
}
