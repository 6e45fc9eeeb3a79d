/*
 * Binds PostCommentActivity's nineteen view fields to the layout and connects the back and confirm
 * views to the activity's back and confirm methods. unbind undoes all of this. The one-argument
 * constructor uses the window's decor view as the lookup root. Each required lookup throws if its
 * id is missing or has the wrong type, and the description string goes into that error message.
 * Both click handlers use ButterKnife's debouncing listener, which drops repeated clicks that
 * arrive in quick succession. This keeps a double tap on confirm from starting two submissions at
 * once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class PostCommentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared, and a second unbind throws.
     */
    private PostCommentActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view7f090386;
    private View view7f090387;

    @UiThread
    public PostCommentActivity_ViewBinding(PostCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
        this.target = target;

        // Reused for both clickable views; each one is also copied into its own field right after
        // the lookup.
        View view;
        target.post_comment_goods_lay = Utils.findRequiredViewAsType(source, R.id.post_comment_goods_lay, "field 'post_comment_goods_lay'", LinearLayout.class);
        target.post_comment_describe_star1 = Utils.findRequiredViewAsType(source, R.id.post_comment_describe_star1, "field 'post_comment_describe_star1'", ImageView.class);
        target.post_comment_describe_star2 = Utils.findRequiredViewAsType(source, R.id.post_comment_describe_star2, "field 'post_comment_describe_star2'", ImageView.class);
        target.post_comment_describe_star3 = Utils.findRequiredViewAsType(source, R.id.post_comment_describe_star3, "field 'post_comment_describe_star3'", ImageView.class);
        target.post_comment_describe_star4 = Utils.findRequiredViewAsType(source, R.id.post_comment_describe_star4, "field 'post_comment_describe_star4'", ImageView.class);
        target.post_comment_describe_star5 = Utils.findRequiredViewAsType(source, R.id.post_comment_describe_star5, "field 'post_comment_describe_star5'", ImageView.class);
        target.post_comment_describe_hint_tv = Utils.findRequiredViewAsType(source, R.id.post_comment_describe_hint_tv, "field 'post_comment_describe_hint_tv'", TextView.class);
        target.post_comment_logistics_star1 = Utils.findRequiredViewAsType(source, R.id.post_comment_logistics_star1, "field 'post_comment_logistics_star1'", ImageView.class);
        target.post_comment_logistics_star2 = Utils.findRequiredViewAsType(source, R.id.post_comment_logistics_star2, "field 'post_comment_logistics_star2'", ImageView.class);
        target.post_comment_logistics_star3 = Utils.findRequiredViewAsType(source, R.id.post_comment_logistics_star3, "field 'post_comment_logistics_star3'", ImageView.class);
        target.post_comment_logistics_star4 = Utils.findRequiredViewAsType(source, R.id.post_comment_logistics_star4, "field 'post_comment_logistics_star4'", ImageView.class);
        target.post_comment_logistics_star5 = Utils.findRequiredViewAsType(source, R.id.post_comment_logistics_star5, "field 'post_comment_logistics_star5'", ImageView.class);
        target.post_comment_logistics_hint_tv = Utils.findRequiredViewAsType(source, R.id.post_comment_logistics_hint_tv, "field 'post_comment_logistics_hint_tv'", TextView.class);
        target.post_comment_service_star1 = Utils.findRequiredViewAsType(source, R.id.post_comment_service_star1, "field 'post_comment_service_star1'", ImageView.class);
        target.post_comment_service_star2 = Utils.findRequiredViewAsType(source, R.id.post_comment_service_star2, "field 'post_comment_service_star2'", ImageView.class);
        target.post_comment_service_star3 = Utils.findRequiredViewAsType(source, R.id.post_comment_service_star3, "field 'post_comment_service_star3'", ImageView.class);
        target.post_comment_service_star4 = Utils.findRequiredViewAsType(source, R.id.post_comment_service_star4, "field 'post_comment_service_star4'", ImageView.class);
        target.post_comment_service_star5 = Utils.findRequiredViewAsType(source, R.id.post_comment_service_star5, "field 'post_comment_service_star5'", ImageView.class);
        target.post_comment_service_hint_tv = Utils.findRequiredViewAsType(source, R.id.post_comment_service_hint_tv, "field 'post_comment_service_hint_tv'", TextView.class);
        // Only the back view's existence is required here; it is not stored on the activity, just
        // given a listener.
        view = Utils.findRequiredView(source, R.id.post_comment_back, "method 'back'");
        view7f090386 = view;
        // The anonymous listener captures the activity through the final target parameter and
        // calls its back method, which closes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.post_comment_confirm, "method 'confirm'");
        view7f090387 = view;
        // Calls confirm, which validates the ratings and submits the comment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostCommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind fails fast.
        this.target = null;

        target.post_comment_goods_lay = null;
        target.post_comment_describe_star1 = null;
        target.post_comment_describe_star2 = null;
        target.post_comment_describe_star3 = null;
        target.post_comment_describe_star4 = null;
        target.post_comment_describe_star5 = null;
        target.post_comment_describe_hint_tv = null;
        target.post_comment_logistics_star1 = null;
        target.post_comment_logistics_star2 = null;
        target.post_comment_logistics_star3 = null;
        target.post_comment_logistics_star4 = null;
        target.post_comment_logistics_star5 = null;
        target.post_comment_logistics_hint_tv = null;
        target.post_comment_service_star1 = null;
        target.post_comment_service_star2 = null;
        target.post_comment_service_star3 = null;
        target.post_comment_service_star4 = null;
        target.post_comment_service_star5 = null;
        target.post_comment_service_hint_tv = null;

        // Removing the listeners stops the views from keeping the activity alive through the
        // captured target.
        view7f090386.setOnClickListener(null);
        view7f090386 = null;
        view7f090387.setOnClickListener(null);
        view7f090387 = null;
    }
}
