/*
 * Connects a CartFragment to the views of its inflated layout through ButterKnife. The constructor
 * looks up each required view by id and casts it into the matching fragment field. It also
 * attaches debounced click listeners that call edit, checkout, delete and favorite on the
 * fragment. unbind reverses this by nulling every field and detaching each listener, and it may
 * run only once per binding.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.view.MyExListview;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null target marks the binding as already released.
     */
    private CartFragment target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners; checkout,
     * delete and favorite have no field on the fragment itself.
     */
    private View rightTvView;
    private View checkoutView;
    private View deleteView;
    private View favoriteView;

    @UiThread
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type, so a
        // layout that gives an id a different widget class fails here rather than later.
        target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.biglistview = Utils.findRequiredViewAsType(source, R.id.biglistview, "field 'biglistview'", MyExListview.class);
        target.checkout_ll = Utils.findRequiredViewAsType(source, R.id.checkout_ll, "field 'checkout_ll'", LinearLayout.class);
        target.edit_rl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'edit_rl'", RelativeLayout.class);
        // Some fields carry names unlike their ids: login comes from login_btn, nodata_act from
        // noData_act, scrollView from prent and toFirstPage from toIndex_btn.
        target.login = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login'", Button.class);
        target.moreGoodsList_ll = Utils.findRequiredViewAsType(source, R.id.moreGoodsList_ll, "field 'moreGoodsList_ll'", LinearLayout.class);
        target.moreGoods_ll = Utils.findRequiredViewAsType(source, R.id.moreGoods_ll, "field 'moreGoods_ll'", LinearLayout.class);
        target.noData_ll = Utils.findRequiredViewAsType(source, R.id.noData_ll, "field 'noData_ll'", LinearLayout.class);
        target.noNet = Utils.findRequiredViewAsType(source, R.id.noNet, "field 'noNet'", LinearLayout.class);
        target.nodata_act = Utils.findRequiredViewAsType(source, R.id.noData_act, "field 'nodata_act'", LinearLayout.class);
        target.nodatafrag = Utils.findRequiredViewAsType(source, R.id.nodata_frag, "field 'nodatafrag'", LinearLayout.class);
        target.notLogin_ll = Utils.findRequiredViewAsType(source, R.id.notLogin_ll, "field 'notLogin_ll'", LinearLayout.class);
        target.operation_rl = Utils.findRequiredViewAsType(source, R.id.operation_rl, "field 'operation_rl'", RelativeLayout.class);
        View view;
        // right_tv is both a field and a click target, so it is found once, cast for the field and
        // kept in rightTvView for the listener.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'edit'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        rightTvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs edit only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.prent, "field 'scrollView'", ScrollView.class);
        target.select_cb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'select_cb'", CheckBox.class);
        target.select_rl = Utils.findRequiredViewAsType(source, R.id.select_rl, "field 'select_rl'", RelativeLayout.class);
        target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.toFirstPage = Utils.findRequiredViewAsType(source, R.id.toIndex_btn, "field 'toFirstPage'", Button.class);
        // The checkout, delete and favorite views are bound for clicks only; the local view
        // variable is reused for each of them.
        view = Utils.findRequiredView(source, R.id.tv_checkout, "method 'checkout'");
        checkoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkout();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_rl, "method 'delete'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.favorite_rl, "method 'favorite'");
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.favorite();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its layout is gone.
        target.amount_tv = null;
        target.back_iv = null;
        target.biglistview = null;
        target.checkout_ll = null;
        target.edit_rl = null;
        target.login = null;
        target.moreGoodsList_ll = null;
        target.moreGoods_ll = null;
        target.noData_ll = null;
        target.noNet = null;
        target.nodata_act = null;
        target.nodatafrag = null;
        target.notLogin_ll = null;
        target.operation_rl = null;
        target.right_tv = null;
        target.scrollView = null;
        target.select_cb = null;
        target.select_rl = null;
        target.select_tv = null;
        target.title_tv = null;
        target.toFirstPage = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // detached views no longer reference it.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        checkoutView.setOnClickListener(null);
        checkoutView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
    }
}
