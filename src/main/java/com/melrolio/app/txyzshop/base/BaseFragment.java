/*
 * Base class for fragments, mirroring BaseActivity. Each time a view is created, onCreateView gets
 * the layout from initLayout, binds ButterKnife to it, then runs initView, initData and initOper
 * in that order. Those steps therefore repeat whenever the fragment's view is rebuilt.
 * onDestroyView dismisses the loading dialog, unregisters from EventBus and unbinds, and onDestroy
 * calls the subclass's destroy before the framework's own teardown.
 */
package com.melrolio.app.txyzshop.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Fragment的基类：每次创建视图时加载布局、绑定控件并依次初始化
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach from getActivity; it is not cleared on detach.
     */
    protected Activity activity;
    private Unbinder unbinder;
    private MyDialog loadDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initLayout(inflater);
        // Bound to the view just inflated, because a fragment has no content view of its own.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initOper();
        return view;
    }

    public abstract View initLayout(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initOper();

    public abstract void destroy();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        // The animation is applied to the host activity, as the launch runs through it.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    protected void toastL(String msg) {
        // Uses the application context, so the toast does not need the fragment to be attached.
        Toast.makeText(Application.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    protected void showtxyzshopLoad() {
        // When detached, no dialog is created or shown.
        if (getActivity() == null) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = AndroidUtils.createLoadingDialog(getActivity());
        }
        // The dialog is created once and reused; a dialog already showing is not shown again.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    protected void dismisstxyzshopLoad() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    protected void unbindDrawables(View view) {
        BaseActivity.unbindDrawables(view);
    }

    @Override
    public void onDestroyView() {
        dismisstxyzshopLoad();
        // 视图重建时子类会再次注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so that a repeated onDestroyView does not unbind again, which would throw.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The subclass's cleanup runs before the framework's onDestroy.
        destroy();
        super.onDestroy();
    }
}
