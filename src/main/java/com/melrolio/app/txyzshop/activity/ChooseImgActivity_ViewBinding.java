/*
 * Fills ChooseImgActivity's six view fields from the layout by id and clears them again in unbind;
 * it attaches no listeners, so the activity wires its own buttons.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChooseImgActivity_ViewBinding implements Unbinder {
  private ChooseImgActivity target;

  @UiThread
  public ChooseImgActivity_ViewBinding(ChooseImgActivity target) {
    // The activity's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseImgActivity_ViewBinding(ChooseImgActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // expected type.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", TextView.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", TextView.class);
    target.createAddress_btn = Utils.findRequiredViewAsType(source, R.id.createAddress_btn, "field 'createAddress_btn'", Button.class);
    target.mimage_teamurl = Utils.findRequiredViewAsType(source, R.id.mimage_teamurl, "field 'mimage_teamurl'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseImgActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so late callbacks must not touch them.
    target.back_iv = null;
    target.title_tv = null;
    target.mobile_et = null;
    target.name_et = null;
    target.createAddress_btn = null;
    target.mimage_teamurl = null;
  }
}
