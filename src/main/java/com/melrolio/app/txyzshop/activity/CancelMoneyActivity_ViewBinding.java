/*
 * Connects the refund form's layout views to CancelMoneyActivity's fields and routes their clicks
 * to its methods. The two-argument constructor looks up every view once, stores those the activity
 * reads, and attaches a click listener wherever a method is bound. unbind reverses all of this and
 * may run only once per binding. Between the two calls, the binding keeps the views that have
 * listeners so it can detach them later.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CancelMoneyActivity_ViewBinding implements Unbinder
{
    /**
     * The activity being bound. unbind sets it to null, and that null marks the binding as already
     * cleared.
     */
    private CancelMoneyActivity target;
    /**
     * Each viewXXX field keeps a view that was given a click listener, so that unbind can remove
     * the listener. Views that are only read through activity fields are not kept here.
     */
    private View view7f090074;
    private View view7f090293;
    private View view7f090295;
    private View view7f090294;
    private View view7f090296;
    private View view7f090297;
    private View view7f090298;
    private View view7f0903e3;
    private View view7f090503;

    @UiThread
    public CancelMoneyActivity_ViewBinding(CancelMoneyActivity target)
    {
        // Binds against the window's decor view, so every id in the activity's whole content tree
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelMoneyActivity_ViewBinding(final CancelMoneyActivity target, View source)
    {
        this.target = target;

        View view;
        // Utils.findRequiredView throws an IllegalStateException when the id is not in the tree,
        // and it puts the description string into the message. A layout missing back_iv therefore
        // fails here, at bind time, rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        view7f090074 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled, so a fast double tap runs back() only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.back();
            }
        });
        target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
        target.reason_sp = Utils.findRequiredViewAsType(source, R.id.reason_sp, "field 'reason_sp'", Spinner.class);
        target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // The three payment checkboxes, moneyWayCb1 to moneyWayCb3, all call checkpayWay with the
        // clicked view. The activity must work out which option was picked from that view, because
        // the method is the same for all three.
        view = Utils.findRequiredView(source, R.id.moneyWayCb1, "field 'wechat' and method 'checkpayWay'");
        target.wechat = Utils.castView(view, R.id.moneyWayCb1, "field 'wechat'", CheckBox.class);
        view7f090293 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.checkpayWay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moneyWayCb2, "field 'alipay' and method 'checkpayWay'");
        target.alipay = Utils.castView(view, R.id.moneyWayCb2, "field 'alipay'", CheckBox.class);
        // The fields are filled in the order Cb1, Cb2, Cb3, but the stored view fields are named
        // out of numeric order. Keep each view field paired with the same view in unbind, or a
        // listener will be left attached.
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.checkpayWay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moneyWayCb3, "field 'bank' and method 'checkpayWay'");
        target.bank = Utils.castView(view, R.id.moneyWayCb3, "field 'bank'", CheckBox.class);
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.checkpayWay(p0);
            }
        });
        target.moneyWay_lay = Utils.findRequiredViewAsType(source, R.id.moneyWay_lay, "field 'moneyWay_lay'", LinearLayout.class);
        target.original_tv = Utils.findRequiredViewAsType(source, R.id.original_tv, "field 'original_tv'", TextView.class);
        target.return_account = Utils.findRequiredViewAsType(source, R.id.return_account, "field 'return_account'", EditText.class);
        target.return_bankName = Utils.findRequiredViewAsType(source, R.id.return_bankName, "field 'return_bankName'", EditText.class);
        target.return_bankNumber = Utils.findRequiredViewAsType(source, R.id.return_bankNumber, "field 'return_bankNumber'", EditText.class);
        target.return_bankopenName = Utils.findRequiredViewAsType(source, R.id.return_bankopenName, "field 'return_bankopenName'", EditText.class);
        target.return_bankdepositName = Utils.findRequiredViewAsType(source, R.id.return_bankdepositName, "field 'return_bankdepositName'", EditText.class);
        target.runfoundNumTitle = Utils.findRequiredViewAsType(source, R.id.runfoundNumTitle, "field 'runfoundNumTitle'", TextView.class);
        target.shipTitle_tv = Utils.findRequiredViewAsType(source, R.id.shipTitle_tv, "field 'shipTitle_tv'", TextView.class);
        // The labels moneyWayTv1 to moneyWayTv3 are not stored on the activity. They only forward
        // clicks to checkpayWay, so tapping a label acts like tapping its checkbox.
        view = Utils.findRequiredView(source, R.id.moneyWayTv1, "method 'checkpayWay'");
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.checkpayWay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moneyWayTv2, "method 'checkpayWay'");
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.checkpayWay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moneyWayTv3, "method 'checkpayWay'");
        view7f090298 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.checkpayWay(p0);
            }
        });
        // reason_rl has no field of its own. Its click opens reason selection through
        // selectReason, while the reason_sp spinner holds the result.
        view = Utils.findRequiredView(source, R.id.reason_rl, "method 'selectReason'");
        view7f0903e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.selectReason();
            }
        });
        // The submit button is bound only as a click target. The form values come from the
        // EditText and Spinner fields bound above.
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
        view7f090503 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CancelMoneyActivity target = this.target;
        // A second call to unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null leaves the activity with no references into its old view
        // tree.
        target.back_iv = null;
        target.money_et = null;
        target.reason_sp = null;
        target.remark_et = null;
        target.title_tv = null;
        target.wechat = null;
        target.alipay = null;
        target.bank = null;
        target.moneyWay_lay = null;
        target.original_tv = null;
        target.return_account = null;
        target.return_bankName = null;
        target.return_bankNumber = null;
        target.return_bankopenName = null;
        target.return_bankdepositName = null;
        target.runfoundNumTitle = null;
        target.shipTitle_tv = null;

        // Clearing each listener drops the anonymous listener, which holds a reference to the
        // target, from the view. A view that outlives the activity then no longer keeps it
        // reachable.
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f090293.setOnClickListener(null);
        view7f090293 = null;
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f090298.setOnClickListener(null);
        view7f090298 = null;
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
        view7f090503.setOnClickListener(null);
        view7f090503 = null;
    }
}
