/*
 * Wires the views of one seckill list row into the fields of SecKillGoodsAdapter.ViewHolder and
 * clears them again, acting as ButterKnife's Unbinder for that holder. The constructor looks up
 * every view by id in the inflated row. unbind releases them and may run only once per binding.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.view.SaleProgressView;

public class SecKillGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SecKillGoodsAdapter.ViewHolder target;

  @UiThread
  public SecKillGoodsAdapter$ViewHolder_ViewBinding(SecKillGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks the id or the view
    // has another type. The row layout must therefore contain all eight views with these types.
    target.sec_kill_item_iv = Utils.findRequiredViewAsType(source, R.id.sec_kill_item_iv, "field 'sec_kill_item_iv'", ImageView.class);
    target.sec_kill_item_name = Utils.findRequiredViewAsType(source, R.id.sec_kill_item_name, "field 'sec_kill_item_name'", TextView.class);
    target.sec_kill_item_price = Utils.findRequiredViewAsType(source, R.id.sec_kill_item_price, "field 'sec_kill_item_price'", TextView.class);
    target.sec_kill_item_orgine_price = Utils.findRequiredViewAsType(source, R.id.sec_kill_item_orgine_price, "field 'sec_kill_item_orgine_price'", TextView.class);
    target.sec_kill_item_line = Utils.findRequiredViewAsType(source, R.id.sec_kill_item_line, "field 'sec_kill_item_line'", TextView.class);
    target.sec_kill_item_buy_count = Utils.findRequiredViewAsType(source, R.id.sec_kill_item_buy_count, "field 'sec_kill_item_buy_count'", TextView.class);
    target.sec_kill_item_buy_btn = Utils.findRequiredViewAsType(source, R.id.sec_kill_item_buy_btn, "field 'sec_kill_item_buy_btn'", Button.class);
    target.sec_kill_item_buy_progress = Utils.findRequiredViewAsType(source, R.id.sec_kill_item_buy_progress, "field 'sec_kill_item_buy_progress'", SaleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillGoodsAdapter.ViewHolder target = this.target;
    // The field is read into a local and cleared before the views are released, so a repeated call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even if the holder object
    // outlives them.
    target.sec_kill_item_iv = null;
    target.sec_kill_item_name = null;
    target.sec_kill_item_price = null;
    target.sec_kill_item_orgine_price = null;
    target.sec_kill_item_line = null;
    target.sec_kill_item_buy_count = null;
    target.sec_kill_item_buy_btn = null;
    target.sec_kill_item_buy_progress = null;
  }
}
