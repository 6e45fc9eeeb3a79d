/*
 * ButterKnife binding for MyFavoriteAdapter.ViewHolder. The constructor assigns five required row
 * views to the holder's fields: the delete icon, row container, name, price and thumbnail. unbind
 * nulls the same fields and may be called only once.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MyFavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFavoriteAdapter.ViewHolder target;

  @UiThread
  public MyFavoriteAdapter$ViewHolder_ViewBinding(MyFavoriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The delete field maps
    // to R.id.delete_favgoods.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete_favgoods, "field 'delete'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.thumbnail_iv = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnail_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.item = null;
    target.name_tv = null;
    target.price_tv = null;
    target.thumbnail_iv = null;
  }
}
