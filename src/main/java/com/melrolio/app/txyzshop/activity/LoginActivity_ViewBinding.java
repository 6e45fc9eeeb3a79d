/*
 * Connects LoginActivity's fields and click handlers to its layout. Six views are stored in
 * activity fields, and eight views get debounced click listeners that call back into the activity.
 * Each clickable view is also kept here so unbind can remove its listener. unbind clears the
 * activity's fields first, then every listener, and can run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These views are kept only so unbind can detach their listeners; the login button, the two
     * text links and the three platform icons exist only here.
     */
    private View backIvView;
    private View vcodeIvView;
    private View loginBtnView;
    private View registerView;
    private View forgetView;
    private View qqView;
    private View weiboView;
    private View wechatView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the activity window's root view as the place to search for every view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // back_iv is both a field and a click target, so it is found once, cast for the field and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        backIvView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // pop the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.username_et = Utils.findRequiredViewAsType(source, R.id.login_username_et, "field 'username_et'", EditText.class);
        target.password_et = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'password_et'", EditText.class);
        target.vcode_et = Utils.findRequiredViewAsType(source, R.id.login_vcode_et, "field 'vcode_et'", EditText.class);
        // Tapping the code image calls loadCode, which fetches a fresh code.
        view = Utils.findRequiredView(source, R.id.login_vcode_iv, "field 'vcode_iv' and method 'loadCode'");
        target.vcode_iv = Utils.castView(view, R.id.login_vcode_iv, "field 'vcode_iv'", ImageView.class);
        vcodeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loadCode();
            }
        });
        // The login button has no activity field, so its view is held only in loginBtnView.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'login'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'toRegister'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_tv, "method 'toFindPassword'");
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFindPassword();
            }
        });
        // The three platform icons share connect and pass in the clicked view, whose id connect
        // uses to pick QQ, Weibo or WeChat.
        view = Utils.findRequiredView(source, R.id.login_qq_iv, "method 'connect'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.connect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weibo_iv, "method 'connect'");
        weiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.connect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat_iv, "method 'connect'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.connect(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Throws on a second call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.back_iv = null;
        target.username_et = null;
        target.password_et = null;
        target.vcode_et = null;
        target.vcode_iv = null;

        // Listeners are removed so these views no longer hold listener objects that refer to the
        // activity.
        backIvView.setOnClickListener(null);
        backIvView = null;
        vcodeIvView.setOnClickListener(null);
        vcodeIvView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
    }
}
