/*
 * Binds CertActivity's back button, title, no-data panel and document list to its fields, and
 * routes clicks on createAddress_btn to careatAddress. The back button is only stored here. Its
 * click handling is set in the activity's init. createAddress_btn is the only view that gets a
 * listener, so it is the only one kept for unbind to detach.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CertActivity_ViewBinding implements Unbinder
{
    private CertActivity target;
    private View view7f09012b;

    @UiThread
    public CertActivity_ViewBinding(CertActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CertActivity_ViewBinding(final CertActivity target, View source)
    {
        this.target = target;

        View view;
        // Each of these lookups throws if the id is missing from the tree or the view has a
        // different type.
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData_ll, "field 'noData'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'listView'", RecyclerView.class);
        // The add button is bound only as a click target. No activity field refers to it.
        view = Utils.findRequiredView(source, R.id.createAddress_btn, "method 'careatAddress'");
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.careatAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CertActivity target = this.target;
        // A second unbind is rejected here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;
        target.noData = null;
        target.listView = null;

        // Clearing the listener drops the reference to the activity that the anonymous listener
        // holds.
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
    }
}
