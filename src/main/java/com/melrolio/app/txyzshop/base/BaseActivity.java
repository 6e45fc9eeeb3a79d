/*
 * Base class for every screen. onCreate adds the activity to a static stack, sets the layout from
 * getLay and binds ButterKnife fields. It then calls initView, initData and initOper in that
 * order, so all three see bound views and initData runs after initView. Opening and closing other
 * screens get slide animations, only one toast shows at a time, and a loading dialog is created on
 * first use. onDestroy dismisses the dialog and toast, removes the activity from the stack and
 * unbinds the views.
 */
package com.melrolio.app.txyzshop.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import java.util.LinkedList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类：布局、绑定、初始化顺序，页面进出动画，提示和加载框
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static and shared by all screens: an activity is added in onCreate and removed in onDestroy,
     * so it holds the live instances in creation order.
     */
    private static final LinkedList<Activity> activityStack = new LinkedList<>();
    private Unbinder unbinder;
    private Toast toast;
    private MyDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before the init calls, so getTopActivity already returns this screen while it
        // initializes.
        activityStack.add(this);
        setContentView(getLay());
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initOper();
    }

    protected abstract int getLay();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initOper();

    /**
     * 栈顶（最后打开、尚未销毁）的页面
     */
    public static Activity getTopActivity() {
        // Returns the most recently created screen that is not yet destroyed, which is not
        // necessarily the one on screen; a finishing screen stays last until its onDestroy runs.
        return activityStack.isEmpty() ? null : activityStack.getLast();
    }

    public void startActivity(Class<?> cls) {
        pushActivity(new Intent(this, cls));
    }

    protected void pushActivity(Intent intent) {
        startActivity(intent);
        // The transition must be set right after startActivity to apply to this launch.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    protected void popActivity() {
        finish();
        // Called after finish so the slide-out replaces the default closing animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    protected void toastL(String msg) {
        // Cancelling first makes a new message replace the current toast instead of queueing
        // behind it.
        dismissToast();
        toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    protected void toastS(String msg) {
        dismissToast();
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    protected void dismissToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    protected void Log(String msg, int type) {
        // Type 1 logs at error level and any other value at debug level, tagged with the
        // subclass's simple name.
        if (type == 1) {
            android.util.Log.e(getClass().getSimpleName(), msg);
        } else {
            android.util.Log.d(getClass().getSimpleName(), msg);
        }
    }

    public void txyzshopLoadShow() {
        // Created once per activity and reused by later calls.
        if (loadDialog == null) {
            loadDialog = AndroidUtils.createLoadingDialog(this);
        }
        // No dialog is shown while finishing, since showing one on a finishing activity can throw;
        // a dialog already up is not shown twice.
        if (!isFinishing() && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void txyzshopLoadDismiss() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * 释放控件及其子控件的背景图
     */
    protected static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws; other groups are cleared
        // recursively and then have their children removed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the window still exists.
        txyzshopLoadDismiss();
        dismissToast();
        activityStack.remove(this);
        if (unbinder != null) {
            // Unbinding nulls the bound fields; unbinder is null only if onCreate failed before
            // binding.
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
