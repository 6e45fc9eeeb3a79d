/*
 * Binds CancelMoneyParentAcrivity's back button, product list and title, and routes clicks on the
 * back button to back(). Only the back button gets a listener, so it is the only view the binding
 * keeps for unbind to detach. unbind clears the three fields and may run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CancelMoneyParentAcrivity_ViewBinding implements Unbinder
{
    private CancelMoneyParentAcrivity target;
    private View view7f090074;

    @UiThread
    public CancelMoneyParentAcrivity_ViewBinding(CancelMoneyParentAcrivity acrivity)
    {
        // Uses the decor view as the search root, so every id in the activity's content is
        // reachable.
        this(acrivity, acrivity.getWindow().getDecorView());
    }

    @UiThread
    public CancelMoneyParentAcrivity_ViewBinding(final CancelMoneyParentAcrivity target, View source)
    {
        this.target = target;

        View view;
        // A missing back_iv makes findRequiredView throw when binding, naming both the field and
        // the method in the message.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.back();
            }
        });
        target.order_lv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'order_lv'", ListView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CancelMoneyParentAcrivity target = this.target;
        // A repeated unbind fails here with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.order_lv = null;
        target.title_tv = null;

        // Removing the listener releases the anonymous listener that holds a reference to the
        // target.
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
    }
}
