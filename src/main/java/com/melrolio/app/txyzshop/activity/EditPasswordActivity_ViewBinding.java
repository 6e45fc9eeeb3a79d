/*
 * Connects EditPasswordActivity's back button, title and three password fields to views found by
 * id, and sends clicks on back_iv and change_btn to back() and changePassword(). unbind undoes
 * these bindings, and using the object after unbinding is not allowed.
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

public class EditPasswordActivity_ViewBinding implements Unbinder {
    private EditPasswordActivity target;

    private View view2131296372;
    private View view2131296501;

    @UiThread
    public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
        this.target = target;

        View view;
        // back_iv is bound both as a field and as a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.newPass_et = Utils.findRequiredViewAsType(source, R.id.newPass_et, "field 'newPass_et'", EditText.class);
        target.oldPass_et = Utils.findRequiredViewAsType(source, R.id.oldPass_et, "field 'oldPass_et'", EditText.class);
        target.rePass_et = Utils.findRequiredViewAsType(source, R.id.rePass_et, "field 'rePass_et'", EditText.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // change_btn is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.change_btn, "method 'changePassword'");
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPasswordActivity target = this.target;
        // The target is cleared before the fields and listeners, so a second unbind call throws
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.newPass_et = null;
        target.oldPass_et = null;
        target.rePass_et = null;
        target.title_tv = null;

        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
    }
}
