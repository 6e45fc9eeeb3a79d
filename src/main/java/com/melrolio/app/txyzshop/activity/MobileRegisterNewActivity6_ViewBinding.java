/*
 * Binds MobileRegisterNewActivity6's back icon and title from its layout and attaches a debouncing
 * click listener that calls back(). unbind reverses both and clears the stored target, so it can
 * run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MobileRegisterNewActivity6_ViewBinding implements Unbinder {

    private MobileRegisterNewActivity6 target;

    private View backView;

    @UiThread
    public MobileRegisterNewActivity6_ViewBinding(MobileRegisterNewActivity6 target) {
        // Binds against the decor view, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileRegisterNewActivity6_ViewBinding(final MobileRegisterNewActivity6 target, View source) {
        this.target = target;

        View view;
        // Throws with this description if back_iv is missing from the layout.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        backView = view;
        // Repeat taps before the debounce resets are ignored, so back() runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileRegisterNewActivity6 target = this.target;
        // Throws IllegalStateException on a second unbind, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
