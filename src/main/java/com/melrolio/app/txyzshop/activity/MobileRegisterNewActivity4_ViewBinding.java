/*
 * Wires MobileRegisterNewActivity4's view fields and click handlers to its inflated layout, then
 * undoes that wiring on unbind. The constructor looks up each view by id and assigns it into the
 * activity's package-private fields. It attaches debouncing listeners that call back() and
 * gotoCityActivity(). The two clickable views are kept so that unbind can detach their listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class MobileRegisterNewActivity4_ViewBinding implements Unbinder {

    private MobileRegisterNewActivity4 target;

    private View backView;
    private View createAddressView;

    @UiThread
    public MobileRegisterNewActivity4_ViewBinding(MobileRegisterNewActivity4 target) {
        // Searches from the window decor view, so the activity's layout must already be attached
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileRegisterNewActivity4_ViewBinding(final MobileRegisterNewActivity4 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string is
        // what that error reports.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
        // thread, so a quick double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.mtxt_yaname = Utils.findRequiredViewAsType(source, R.id.mtxt_yaname, "field 'mtxt_yaname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.createAddress_btn, "field 'createAddress_btn' and method 'gotoCityActivity'");
        target.createAddress_btn = Utils.castView(view, R.id.createAddress_btn, "field 'createAddress_btn'", Button.class);
        createAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoCityActivity();
            }
        });
        target.edit_truename = Utils.findRequiredViewAsType(source, R.id.edit_truename, "field 'edit_truename'", EditText.class);
        target.edit_yqm = Utils.findRequiredViewAsType(source, R.id.edit_yqm, "field 'edit_yqm'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileRegisterNewActivity4 target = this.target;
        // A second unbind throws IllegalStateException, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;
        target.mtxt_yaname = null;
        target.createAddress_btn = null;
        target.edit_truename = null;
        target.edit_yqm = null;

        // Detaching the listeners removes the anonymous classes' references to the activity held
        // by these views.
        backView.setOnClickListener(null);
        backView = null;
        createAddressView.setOnClickListener(null);
        createAddressView = null;
    }
}
