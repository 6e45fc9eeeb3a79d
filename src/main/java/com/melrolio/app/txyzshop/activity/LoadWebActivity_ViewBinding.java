/*
 * Butter Knife view binding for LoadWebActivity. The constructor finds the back arrow, the title
 * text and the WebView by id in the given view tree, which defaults to the window's decor view,
 * and assigns them to the activity's fields. unbind sets those same three fields back to null.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class LoadWebActivity_ViewBinding implements Unbinder
{
    private LoadWebActivity target;

    @UiThread
    public LoadWebActivity_ViewBinding(LoadWebActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadWebActivity_ViewBinding(LoadWebActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or the view has another type, so the
        // layout must contain all three views.
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.mweb_league = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mweb_league'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LoadWebActivity target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;
        target.mweb_league = null;
    }
}
