/*
 * ButterKnife binding for FindPasswordActivity3. The constructor finds each view by id under a
 * root view, stores it in the activity's fields, and wires debounced clicks on the back icon and
 * OK button to back() and changePassword(). unbind undoes all of this.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class FindPasswordActivity3_ViewBinding implements Unbinder {
  private FindPasswordActivity3 target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View backIvView;

  private View okBtnView;

  @UiThread
  public FindPasswordActivity3_ViewBinding(FindPasswordActivity3 target) {
    // The window's decor view is the root searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity3_ViewBinding(final FindPasswordActivity3 target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when a required view is missing.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'changePassword'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity3 target = this.target;
    // A second unbind fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.password_et = null;
    target.title_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
