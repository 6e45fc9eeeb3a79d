/*
 * Binds four views of a PointMallActivity (back icon, tab indicator, view pager and the no-data
 * text) to its fields, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root for the lookups. Each lookup fails at once if the id is absent
 * or the view has the wrong type.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PointMallActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; once set to null it marks the binding as already cleared.
     */
    private PointMallActivity target;

    @UiThread
    public PointMallActivity_ViewBinding(PointMallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointMallActivity_ViewBinding(PointMallActivity target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back, "field 'backIv'", ImageView.class);
        target.point_tab_layout = Utils.findRequiredViewAsType(source, R.id.point_tab_layout, "field 'point_tab_layout'", MagicIndicator.class);
        target.point_mall_viewPager = Utils.findRequiredViewAsType(source, R.id.point_mall_viewPager, "field 'point_mall_viewPager'", ViewPager.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointMallActivity target = this.target;
        // A second unbind throws, because the first call left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backIv = null;
        target.point_tab_layout = null;
        target.point_mall_viewPager = null;
        target.noData = null;
    }
}
