/*
 * Binds the views of ConnectRegisterBindActivity for ButterKnife. Each annotated field is looked
 * up by its id under a root view and assigned into the target. unbind later nulls the same fields
 * and can run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectRegisterBindActivity_ViewBinding implements Unbinder {
  private ConnectRegisterBindActivity target;

  @UiThread
  public ConnectRegisterBindActivity_ViewBinding(ConnectRegisterBindActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectRegisterBindActivity_ViewBinding(ConnectRegisterBindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.connect_type_image = Utils.findRequiredViewAsType(source, R.id.connect_type_image, "field 'connect_type_image'", ImageView.class);
    target.connect_userface = Utils.findRequiredViewAsType(source, R.id.connect_userface, "field 'connect_userface'", CircleImageView.class);
    target.connect_username = Utils.findRequiredViewAsType(source, R.id.connect_username, "field 'connect_username'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.register_btn = Utils.findRequiredViewAsType(source, R.id.connect_register_btn, "field 'register_btn'", Button.class);
    target.connect_username_et = Utils.findRequiredViewAsType(source, R.id.connect_username_et, "field 'connect_username_et'", EditText.class);
    target.connect_password_et = Utils.findRequiredViewAsType(source, R.id.connect_password_et, "field 'connect_password_et'", EditText.class);
    target.connect_rePassword_et = Utils.findRequiredViewAsType(source, R.id.connect_rePassword_et, "field 'connect_rePassword_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectRegisterBindActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbinding.
    target.connect_type_image = null;
    target.connect_userface = null;
    target.connect_username = null;
    target.back = null;
    target.title = null;
    target.register_btn = null;
    target.connect_username_et = null;
    target.connect_password_et = null;
    target.connect_rePassword_et = null;
  }
}
