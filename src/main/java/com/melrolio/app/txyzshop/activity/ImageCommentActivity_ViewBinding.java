/*
 * Binds ImageCommentActivity's pager and text view from the layout by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class ImageCommentActivity_ViewBinding implements Unbinder {
    private ImageCommentActivity target;

    @UiThread
    public ImageCommentActivity_ViewBinding(ImageCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageCommentActivity_ViewBinding(ImageCommentActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_comment_pager, "field 'viewPager'", ViewPager.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.image_comment_content, "field 'content_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageCommentActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.content_tv = null;
    }
}
