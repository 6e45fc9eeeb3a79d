/*
 * Binds MobileRegisterNewActivity5's title, store labels, spinner, list and two buttons from its
 * layout, routes their clicks to back() and saveCert(), and releases them on unbind. Every lookup
 * is required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field. unbind clears the fields and both listeners, and it may run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MobileRegisterNewActivity5_ViewBinding implements Unbinder {

    private MobileRegisterNewActivity5 target;

    private View backView;
    private View createAddressView;

    @UiThread
    public MobileRegisterNewActivity5_ViewBinding(MobileRegisterNewActivity5 target) {
        // Uses the window decor view as the search root, so the layout must already be attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileRegisterNewActivity5_ViewBinding(final MobileRegisterNewActivity5 target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method reported in the exception thrown when
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        backView = view;
        // Debouncing ignores repeat taps until its re-enable runs, so one burst of taps issues one
        // back().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.mstoreaddress = Utils.findRequiredViewAsType(source, R.id.mstoreaddress, "field 'mstoreaddress'", TextView.class);
        target.mstorename = Utils.findRequiredViewAsType(source, R.id.mstorename, "field 'mstorename'", TextView.class);
        target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.createAddress_btn, "field 'createAddress_btn' and method 'saveCert'");
        target.createAddress_btn = Utils.castView(view, R.id.createAddress_btn, "field 'createAddress_btn'", Button.class);
        createAddressView = view;
        // A rapid double tap on submit calls saveCert() once, so the certificate request is not
        // sent twice from one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveCert();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local lets the field be cleared first, while the activity's views
        // are still reachable for nulling; a second call throws.
        MobileRegisterNewActivity5 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;
        target.mstoreaddress = null;
        target.mstorename = null;
        target.spinner1 = null;
        target.recyclerview = null;
        target.createAddress_btn = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        createAddressView.setOnClickListener(null);
        createAddressView = null;
    }
}
