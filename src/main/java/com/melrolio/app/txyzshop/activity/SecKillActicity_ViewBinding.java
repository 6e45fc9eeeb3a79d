/*
 * Wires SecKillActicity's back button, MagicIndicator tab strip and ViewPager fields to views
 * found under a root view, and nulls them again in unbind. The one-argument constructor searches
 * the activity window's decor view. unbind may run only once per binding instance.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ================================================
 *
 *
 * 秒杀
 * ================================================
 */
public class SecKillActicity_ViewBinding implements Unbinder {

    private SecKillActicity target;

    @UiThread
    public SecKillActicity_ViewBinding(SecKillActicity target) {
        // Uses the whole window as the search root, so the layout must already be inflated; a
        // missing id makes findRequiredViewAsType throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecKillActicity_ViewBinding(SecKillActicity target, View source) {
        this.target = target;

        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.seckill_lay = Utils.findRequiredViewAsType(source, R.id.seckill_lay, "field 'seckill_lay'", MagicIndicator.class);
        target.sec_kill_viewPager = Utils.findRequiredViewAsType(source, R.id.sec_kill_viewPager, "field 'sec_kill_viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecKillActicity target = this.target;
        // A second unbind finds target already cleared and throws instead of touching released
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.seckill_lay = null;
        target.sec_kill_viewPager = null;
    }
}
