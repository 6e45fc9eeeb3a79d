/*
 * Looks up the seventeen views StoredetailActivity uses and assigns them to its fields, then nulls
 * them again on unbind. No listeners are attached here; the activity wires its own click handlers
 * in initViewOper. Several field names differ from their ids, so the quoted strings use the field
 * names to identify the view in errors.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class StoredetailActivity_ViewBinding implements Unbinder {
  private StoredetailActivity target;

  @UiThread
  public StoredetailActivity_ViewBinding(StoredetailActivity target) {
    // Binds from the decor view, so the activity must have set its content view already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoredetailActivity_ViewBinding(StoredetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back'", ImageView.class);
    target.conent = Utils.findRequiredViewAsType(source, R.id.Store_conment, "field 'conent'", TextView.class);
    target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
    // The id hot fills field hotll, and below, new_ fills newll and tuijian_tv fills tujian_tv;
    // the error strings use the field names.
    target.hotll = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hotll'", LinearLayout.class);
    target.love = Utils.findRequiredViewAsType(source, R.id.love, "field 'love'", RelativeLayout.class);
    target.loveFlagFlase = Utils.findRequiredViewAsType(source, R.id.love_flag_flase, "field 'loveFlagFlase'", LinearLayout.class);
    target.loveFlagTrue = Utils.findRequiredViewAsType(source, R.id.love_flag_true, "field 'loveFlagTrue'", LinearLayout.class);
    target.lovesum = Utils.findRequiredViewAsType(source, R.id.lovesum, "field 'lovesum'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    target.newll = Utils.findRequiredViewAsType(source, R.id.new_, "field 'newll'", LinearLayout.class);
    target.storeIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeIcon'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", LinearLayout.class);
    target.tujian_tv = Utils.findRequiredViewAsType(source, R.id.tuijian_tv, "field 'tujian_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredetailActivity target = this.target;
    // A repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later call hits the guard above.
    this.target = null;

    target.all = null;
    target.all_tv = null;
    target.back = null;
    target.conent = null;
    target.hot_tv = null;
    target.hotll = null;
    target.love = null;
    target.loveFlagFlase = null;
    target.loveFlagTrue = null;
    target.lovesum = null;
    target.new_tv = null;
    target.newll = null;
    target.storeIcon = null;
    target.storeName = null;
    target.title = null;
    target.tuijian = null;
    target.tujian_tv = null;
  }
}
