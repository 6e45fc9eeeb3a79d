/*
 * Butter Knife view binding for LoadActivity. The constructor finds the splash loading image in
 * the given view tree, which defaults to the window's decor view, and stores it in the activity's
 * field. unbind clears that field again.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class LoadActivity_ViewBinding implements Unbinder
{
    private LoadActivity target;

    @UiThread
    public LoadActivity_ViewBinding(LoadActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadActivity_ViewBinding(LoadActivity target, View source)
    {
        this.target = target;

        target.loadingitem = Utils.findRequiredViewAsType(source, R.id.splash_loading_item, "field 'loadingitem'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LoadActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null by the first call.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadingitem = null;
    }
}
