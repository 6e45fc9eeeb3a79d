/*
 * Binds ChooseZjActivity's eight view fields by id and routes taps on the image-choosing text and
 * on the save button to chooseImg and saveImg. Both click targets are kept so that unbind can
 * remove their listeners after clearing the fields.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChooseZjActivity_ViewBinding implements Unbinder {
  private ChooseZjActivity target;

  /**
   * The same view as target.mobile_et, kept separately so that unbind can still reach it after the
   * field has been nulled.
   */
  private View mobileEtView;

  private View createAddressBtnView;

  @UiThread
  public ChooseZjActivity_ViewBinding(ChooseZjActivity target) {
    // Looks views up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseZjActivity_ViewBinding(final ChooseZjActivity target, View source) {
    this.target = target;

    View view;
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView and throws with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.mobile_et, "field 'mobile_et' and method 'chooseImg'");
    target.mobile_et = Utils.castView(view, R.id.mobile_et, "field 'mobile_et'", TextView.class);
    mobileEtView = view;
    // A repeat tap that arrives before the previous click has been reset is ignored, so a quick
    // double tap calls chooseImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImg();
      }
    });
    target.createAddress_ll = Utils.findRequiredViewAsType(source, R.id.createAddress_ll, "field 'createAddress_ll'", LinearLayout.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.createAddress_btn, "field 'createAddress_btn' and method 'saveImg'");
    target.createAddress_btn = Utils.castView(view, R.id.createAddress_btn, "field 'createAddress_btn'", Button.class);
    createAddressBtnView = view;
    // Save uses the same debouncing, so a double tap posts one event instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImg();
      }
    });
    target.mimage_teamurl = Utils.findRequiredViewAsType(source, R.id.mimage_teamurl, "field 'mimage_teamurl'", SimpleDraweeView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseZjActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled first; the upload callbacks in ChooseZjActivity check for these nulls.
    target.back_iv = null;
    target.title_tv = null;
    target.mobile_et = null;
    target.createAddress_ll = null;
    target.name_et = null;
    target.createAddress_btn = null;
    target.mimage_teamurl = null;
    target.spinner1 = null;

    // Removing the listeners drops the views' references to the activity.
    mobileEtView.setOnClickListener(null);
    mobileEtView = null;
    createAddressBtnView.setOnClickListener(null);
    createAddressBtnView = null;
  }
}
