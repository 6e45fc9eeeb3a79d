/*
 * Binds RegisterActivity's title, back button, form fields and code image from its layout. Taps on
 * the back button and on the register view go to back and register through debounced listeners.
 * Only those two views are kept here, because they are the only ones with listeners to remove on
 * unbind.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View backIvView;
    private View registerView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // back_iv is found once and serves as both the field and the back click target.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", EditText.class);
        target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
        target.rePassword_et = Utils.findRequiredViewAsType(source, R.id.rePassword_et, "field 'rePassword_et'", EditText.class);
        target.vcode_et = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcode_et'", EditText.class);
        // The vcodeImage field is filled from layout id vocdeImage; the two names differ, so a
        // rename must change both of them.
        target.vcodeImage = Utils.findRequiredViewAsType(source, R.id.vocdeImage, "field 'vcodeImage'", ImageView.class);
        target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
        // register has no activity field and is held only in registerView for unbind.
        view = Utils.findRequiredView(source, R.id.register, "method 'register'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.back_iv = null;
        target.username_et = null;
        target.password_et = null;
        target.rePassword_et = null;
        target.vcode_et = null;
        target.vcodeImage = null;
        target.email_et = null;

        // Field references are cleared first, and then both listeners are detached.
        backIvView.setOnClickListener(null);
        backIvView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
