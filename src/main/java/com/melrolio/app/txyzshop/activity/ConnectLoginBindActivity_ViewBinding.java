/*
 * Connects ConnectLoginBindActivity's eight view fields to the views found under a root view, and
 * clears them on unbind. No click handlers are attached here, so unbind only nulls fields; the
 * activity wires its own listeners.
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

public class ConnectLoginBindActivity_ViewBinding implements Unbinder {
  private ConnectLoginBindActivity target;

  @UiThread
  public ConnectLoginBindActivity_ViewBinding(ConnectLoginBindActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectLoginBindActivity_ViewBinding(ConnectLoginBindActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the expected type; the field name in the
    // description identifies the failing binding.
    target.username_et = Utils.findRequiredViewAsType(source, R.id.connect_bind_username_et, "field 'username_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.connect_bind_password_et, "field 'password_et'", EditText.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.connect_bind_login_btn, "field 'login_btn'", Button.class);
    target.connect_type_image = Utils.findRequiredViewAsType(source, R.id.connect_type_image, "field 'connect_type_image'", ImageView.class);
    target.connect_userface = Utils.findRequiredViewAsType(source, R.id.connect_userface, "field 'connect_userface'", CircleImageView.class);
    target.connect_username = Utils.findRequiredViewAsType(source, R.id.connect_username, "field 'connect_username'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectLoginBindActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling every field stops the activity holding the views.
    target.username_et = null;
    target.password_et = null;
    target.login_btn = null;
    target.connect_type_image = null;
    target.connect_userface = null;
    target.connect_username = null;
    target.back = null;
    target.title = null;
  }
}
