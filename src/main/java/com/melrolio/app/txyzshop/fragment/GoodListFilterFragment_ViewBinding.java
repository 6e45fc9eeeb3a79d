/*
 * Binds a GoodListFilterFragment to its layout through ButterKnife. It fills the filter_lv,
 * left_tv, right_tv and title_tv fields and wires the clicks: list item taps reach selectFilter,
 * left_tv reaches cancel, right_tv reaches ok and clear_btn reaches clear. unbind, allowed once,
 * nulls the fields and removes the listeners again.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class GoodListFilterFragment_ViewBinding implements Unbinder {
    private GoodListFilterFragment target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View filterLvView;
    private View leftTvView;
    private View rightTvView;
    private View clearView;

    @UiThread
    public GoodListFilterFragment_ViewBinding(final GoodListFilterFragment target, View source) {
        this.target = target;

        View butterview;
        // A missing id makes the lookup throw with this description; the same view serves as the
        // list field and as the item-click source.
        butterview = Utils.findRequiredView(source, R.id.filter_lv, "field 'filter_lv' and method 'selectFilter'");
        target.filter_lv = Utils.castView(butterview, R.id.filter_lv, "field 'filter_lv'", ListView.class);
        filterLvView = butterview;
        ((AdapterView<?>) butterview).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.selectFilter(p0, p1, p2, p3);
            }
        });
        butterview = Utils.findRequiredView(source, R.id.left_tv, "field 'left_tv' and method 'cancel'");
        target.left_tv = Utils.castView(butterview, R.id.left_tv, "field 'left_tv'", TextView.class);
        leftTvView = butterview;
        // Button clicks go through DebouncingOnClickListener, which drops rapid repeats, so a
        // double tap calls the handler once.
        butterview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        butterview = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'ok'");
        target.right_tv = Utils.castView(butterview, R.id.right_tv, "field 'right_tv'", TextView.class);
        rightTvView = butterview;
        butterview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // clear_btn has no field; it is bound for its click only.
        butterview = Utils.findRequiredView(source, R.id.clear_btn, "method 'clear'");
        clearView = butterview;
        butterview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodListFilterFragment target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first, then each listener is removed; the list's item listener is
        // removed through an AdapterView cast, matching how it was set.
        target.filter_lv = null;
        target.left_tv = null;
        target.right_tv = null;
        target.title_tv = null;

        ((AdapterView<?>) filterLvView).setOnItemClickListener(null);
        filterLvView = null;
        leftTvView.setOnClickListener(null);
        leftTvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
