/*
 * Links SearchStoreActivity's bound fields and click methods to views in its layout, and undoes
 * that link on unbind. The constructor looks up each required view by id, assigns the three fields
 * with a type check, and attaches debouncing listeners that call back() and search(). unbind nulls
 * the fields, detaches both listeners and may run only once per binding.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class SearchStoreActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null here marks the bindings as already cleared.
     */
    private SearchStoreActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity's own
     * fields are nulled.
     */
    private View backIvView;
    private View searchBtnView;

    @UiThread
    public SearchStoreActivity_ViewBinding(SearchStoreActivity target) {
        // Looks views up under the window's decor view, so it only works after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchStoreActivity_ViewBinding(final SearchStoreActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw, and the quoted text names the binding in that
        // error.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        backIvView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap calls back() only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.keyword_et = Utils.findRequiredViewAsType(source, R.id.search_store_et, "field 'keyword_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_store_btn, "method 'search'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.store_lv = Utils.findRequiredViewAsType(source, R.id.search_store_lv, "field 'store_lv'", ListView.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.search_store_nodata, "field 'nodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchStoreActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyword_et = null;
        target.store_lv = null;
        target.nodata = null;

        // Each anonymous listener refers to the activity, so it is detached to let the activity be
        // released.
        backIvView.setOnClickListener(null);
        backIvView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}
