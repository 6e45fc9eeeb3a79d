/*
 * Binds a GoodsActivity's widgets to its fields and routes four clicks to its methods, all looked
 * up under one root view. The constructor sets every field and attaches the listeners in a single
 * pass. unbind later undoes both, and may run only once per binding.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.google.android.material.tabs.TabLayout;

public class GoodsActivity_ViewBinding implements Unbinder {
    private GoodsActivity target;

    /**
     * These four views are kept only so that unbind can detach the click listeners set on them.
     */
    private View view7f09016e;
    private View view7f090072;
    private View view7f090476;
    private View view7f0904f4;

    @UiThread
    public GoodsActivity_ViewBinding(GoodsActivity target) {
        // With no root given, the lookup searches the activity window's decor view, which contains
        // the whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is absent or has the wrong type, and the quoted
        // text names the field or method involved.
        target.cartCount_tv = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'cartCount_tv'", TextView.class);
        target.catrrl = Utils.findRequiredViewAsType(source, R.id.cart_rl, "field 'catrrl'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // favorite_ll is looked up once and serves both roles: it is cast into the favorite field
        // and it also triggers toLike.
        view = Utils.findRequiredView(source, R.id.favorite_ll, "field 'favorite' and method 'toLike'");
        target.favorite = Utils.castView(view, R.id.favorite_ll, "field 'favorite'", LinearLayout.class);
        view7f09016e = view;
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // handled, so toLike is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLike();
            }
        });
        target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", TabLayout.class);
        target.toCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'toCart'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        // back, share and store_ll get only listeners and no fields on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'share'");
        view7f090476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.store_ll, "method 'toShop'");
        view7f0904f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toShop();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of failing on
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cartCount_tv = null;
        target.catrrl = null;
        target.drawerLayout = null;
        target.favorite = null;
        target.likeIv = null;
        target.tableLayout = null;
        target.toCart = null;
        target.viewPager = null;

        // Each anonymous listener captures the activity, so removing it stops the views from
        // keeping the activity reachable after unbind.
        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f090476.setOnClickListener(null);
        view7f090476 = null;
        view7f0904f4.setOnClickListener(null);
        view7f0904f4 = null;
    }
}
