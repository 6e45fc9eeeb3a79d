/*
 * Connects the EditAddressActivity fields to views found by id in a root view, and sends clicks on
 * back_iv and save_btn to back() and summit(). The constructor sets every binding, and unbind
 * clears them again, including both click listeners, so the two must be paired.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    private View view2131296372;
    private View view2131297327;

    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has another type, so a layout
        // lacking any of these ids fails at binding time.
        target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        // Kept so that unbind can detach the listener later.
        view2131296372 = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so back() is not triggered twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.default_sw = Utils.findRequiredViewAsType(source, R.id.default_sw, "field 'default_sw'", Switch.class);
        target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", EditText.class);
        target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
        target.region_tv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'region_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // save_btn is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'summit'");
        view2131297327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.summit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAddressActivity target = this.target;
        // The target is cleared first, so a second unbind call throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address_et = null;
        target.back_iv = null;
        target.default_sw = null;
        target.mobile_et = null;
        target.name_et = null;
        target.region_tv = null;
        target.title_tv = null;

        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
    }
}
