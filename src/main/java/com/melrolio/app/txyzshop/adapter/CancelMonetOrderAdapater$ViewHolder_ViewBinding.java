/*
 * Binds the views of one cancel-order list row to the holder's fields and releases them again; the
 * constructor must run before unbind, and unbind may run only once.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CancelMonetOrderAdapater$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
     */
    private CancelMonetOrderAdapater.ViewHolder target;

    @UiThread
    public CancelMonetOrderAdapater$ViewHolder_ViewBinding(CancelMonetOrderAdapater.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. If the row layout lacks the ID or the view has another type,
        // binding fails and the quoted field name appears in the error.
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
        target.returned_btn = Utils.findRequiredViewAsType(source, R.id.returned_btn, "field 'returned_btn'", Button.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
        target.thumbnail_iv = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnail_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelMonetOrderAdapater.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call throws at the check above.
        this.target = null;

        target.name_tv = null;
        target.number_tv = null;
        target.returned_btn = null;
        target.status_tv = null;
        target.thumbnail_iv = null;
    }
}
