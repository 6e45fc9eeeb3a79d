/*
 * Binds SelectPharmacyAddressActivity's eight view fields and routes clicks on four of them to its
 * back, gotoCityActivity and chooseCity methods. Each clicked view is also kept in a private field
 * so unbind can detach its listener and release it. unbind clears the activity fields first, then
 * those listeners, and may run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class SelectPharmacyAddressActivity_ViewBinding implements Unbinder {
    private SelectPharmacyAddressActivity target;

    /**
     * Each of these four fields holds one clickable view so unbind can later remove its listener.
     */
    private View view2131296372;
    private View view2131296555;
    private View view2131296345;
    private View view2131297132;

    @UiThread
    public SelectPharmacyAddressActivity_ViewBinding(SelectPharmacyAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPharmacyAddressActivity_ViewBinding(final SelectPharmacyAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The field and the click
        // handler then share this one lookup.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        view2131296372 = view;
        // DebouncingOnClickListener drops a repeat click that arrives while the previous one is
        // still pending, so a quick double tap runs back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.region_tv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'region_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.createAddress_btn, "field 'createAddress_btn' and method 'gotoCityActivity'");
        target.createAddress_btn = Utils.castView(view, R.id.createAddress_btn, "field 'createAddress_btn'", Button.class);
        view2131296555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCityActivity();
            }
        });
        target.edit_sdname = Utils.findRequiredViewAsType(source, R.id.edit_sdname, "field 'edit_sdname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.addressRegion_rl, "field 'addressRegion_rl' and method 'chooseCity'");
        target.addressRegion_rl = Utils.castView(view, R.id.addressRegion_rl, "field 'addressRegion_rl'", RelativeLayout.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the switch on its id in chooseCity can tell
                // this row from the pharmacy row, which calls the same method.
                target.chooseCity(p0);
            }
        });
        target.pharmacyNameTextView = Utils.findRequiredViewAsType(source, R.id.pharmacy_name_textView, "field 'pharmacyNameTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pharmacy_select_relativeLayout, "field 'pharmacySelectRelativeLayout' and method 'chooseCity'");
        target.pharmacySelectRelativeLayout = Utils.castView(view, R.id.pharmacy_select_relativeLayout, "field 'pharmacySelectRelativeLayout'", RelativeLayout.class);
        view2131297132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCity(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPharmacyAddressActivity target = this.target;
        // A second call finds target cleared and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;
        target.region_tv = null;
        target.createAddress_btn = null;
        target.edit_sdname = null;
        target.addressRegion_rl = null;
        target.pharmacyNameTextView = null;
        target.pharmacySelectRelativeLayout = null;

        // Listeners are removed so these views no longer hold a reference back to the activity.
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131297132.setOnClickListener(null);
        view2131297132 = null;
    }
}
