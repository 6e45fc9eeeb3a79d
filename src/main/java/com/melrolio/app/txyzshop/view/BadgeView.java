/*
 * Small red pill-shaped label pinned to the top-right corner of a target view, hidden until show
 * is called. When the target already has a ViewGroup parent, the constructor puts a FrameLayout in
 * the target's place holding both the target and the badge. If the target has no parent, the badge
 * is never added to any layout.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：包在目标控件外的FrameLayout里，显示在目标的右上角，默认隐藏
 */
public class BadgeView extends TextView {

    /**
     * Kept as a field so setBadgeBackgroundColor can recolor the same drawable in place.
     */
    private GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // A 100 px corner radius fully rounds both ends of a short badge.
        background.setCornerRadius(100);
        background.setColor(Color.RED);
        setBackground(background);
        setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        setLayoutParams(lp);
        ViewParent parent = target.getParent();
        if (parent instanceof ViewGroup) {
            // 用FrameLayout替换目标控件原来的位置，再把目标和角标放进去
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetLp = target.getLayoutParams();
            // The target must leave its parent before it can be added to the container.
            group.removeView(target);
            FrameLayout container = new FrameLayout(context);
            // The container takes the target's index and layout params, so the parent lays it out
            // exactly where the target was.
            group.addView(container, index, targetLp);
            // A fixed or match-parent size now sits on the container, so the target simply fills
            // it; only wrap-content is kept as is.
            int w = targetLp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            int h = targetLp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            container.addView(target, new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
            container.addView(this);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        // The cast holds because the badge was given FrameLayout params before joining the
        // container.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.rightMargin = horizontal;
        lp.topMargin = vertical;
        setLayoutParams(lp);
    }
}
