/*
 * Binds ScanActivity's back button, title and camera preview from its layout. Taps on the back
 * button call back and taps on the preview call scan, both through debounced listeners. The two
 * clickable views are kept so unbind can remove their listeners after clearing the activity's
 * fields.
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

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View backIvView;
    private View previewView;

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target) {
        // The activity window's root view is where every lookup searches.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // The preview has no field in the activity, so its view is kept only in previewView.
        view = Utils.findRequiredView(source, R.id.scan_preview, "method 'scan'");
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scan();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanActivity target = this.target;
        // Unbinding twice throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;

        // Only views with listeners need this step; title_tv has none.
        backIvView.setOnClickListener(null);
        backIvView = null;
        previewView.setOnClickListener(null);
        previewView = null;
    }
}
