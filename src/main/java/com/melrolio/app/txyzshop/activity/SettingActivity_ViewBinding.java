/*
 * Links SettingActivity's fields back_iv, title_tv, logout, call_ll and about_ll to views in its
 * layout and routes clicks on four of them to back, logout, call and about. For each of those
 * four, one lookup both fills the field, checked against its declared type, and gets a debouncing
 * click listener. title_tv is only assigned. unbind nulls the five fields, detaches the four
 * listeners and clears the target, so it may run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null means the bindings were already cleared.
     */
    private SettingActivity target;

    /**
     * The four clickable views are kept here so unbind can detach listeners even after the
     * matching activity fields are nulled.
     */
    private View backIvView;
    private View logoutView;
    private View callView;
    private View aboutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches the window's decor view, so it only works once the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once, and castView then checks it against the field type, failing
        // with the quoted description if it doesn't match.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        backIvView = view;
        // The debouncing listener ignores quick repeat taps, so a double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // This view has no click method, so no reference to it is kept for unbind.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logout' and method 'logout'");
        target.logout = Utils.castView(view, R.id.logout_btn, "field 'logout'", Button.class);
        logoutView = view;
        // Routes taps on the logout button to logout, with repeat taps filtered out.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.call_ll, "field 'call_ll' and method 'call'");
        target.call_ll = Utils.castView(view, R.id.call_ll, "field 'call_ll'", LinearLayout.class);
        callView = view;
        // Taps anywhere on the call row reach call, not only taps on its children.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
        view = Utils.findRequiredView(source, R.id.about_ll, "field 'about_ll' and method 'about'");
        target.about_ll = Utils.castView(view, R.id.about_ll, "field 'about_ll'", LinearLayout.class);
        aboutView = view;
        // Taps on the about row reach about in the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.about();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the layout's views.
        target.back_iv = null;
        target.title_tv = null;
        target.logout = null;
        target.call_ll = null;
        target.about_ll = null;

        // Each listener holds the activity, so the listeners are cleared before the saved views
        // are released.
        backIvView.setOnClickListener(null);
        backIvView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        callView.setOnClickListener(null);
        callView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
