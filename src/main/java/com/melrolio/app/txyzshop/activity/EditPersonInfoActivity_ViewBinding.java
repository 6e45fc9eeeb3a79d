/*
 * Binds EditPersonInfoActivity's annotated fields to views in a layout and sends clicks on four
 * views to the activity's handler methods. The constructor looks up each view by id, and unbind
 * clears those fields and listeners again.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

/**
 * Holds the target and each clicked view, so unbind can remove the listeners it set.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  private EditPersonInfoActivity target;

  private View backIvView;

  private View saveBtnView;

  private View birthdayRlView;

  private View provinceRlView;

  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
    // Looked up once and used both as the back_iv field and as the target for the back click
    // handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", EditText.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.province_tv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'province_tv'", TextView.class);
    target.sex_sp = Utils.findRequiredViewAsType(source, R.id.sex_sp, "field 'sex_sp'", Spinner.class);
    target.tel_et = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'tel_et'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.zipcode_et = Utils.findRequiredViewAsType(source, R.id.zipcode_et, "field 'zipcode_et'", EditText.class);
    // The save button is not stored in a field on the activity; it is only kept here so its
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveinfo'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_rl, "method 'selectBirthday'");
    birthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.province_rl, "method 'selectRegion'");
    provinceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so they no longer hold the views.
    target.address_et = null;
    target.back_iv = null;
    target.birthday_tv = null;
    target.mobile_et = null;
    target.name_et = null;
    target.province_tv = null;
    target.sex_sp = null;
    target.tel_et = null;
    target.title_tv = null;
    target.zipcode_et = null;

    // Clears each click listener so the views no longer reference the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    birthdayRlView.setOnClickListener(null);
    birthdayRlView = null;
    provinceRlView.setOnClickListener(null);
    provinceRlView = null;
  }
}
