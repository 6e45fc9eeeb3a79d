/*
 * Focusable popup with a white background, shown at the bottom of the activity window. show dims
 * the whole window to half opacity first. The dismiss listener restores full opacity however the
 * popup closes, whether through dismiss, the back key or a tap outside.
 */
package com.melrolio.app.txyzshop.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 从屏幕底部弹出的窗口，显示时把页面调暗，关闭时恢复
 */
public class PopWindowView {

    private Activity activity;
    private PopupWindow popupWindow;

    public PopWindowView(Activity activity, View contentView, int width, int height) {
        this.activity = activity;
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the activity's own window; the popup lives in a separate window and
     * keeps its opacity.
     */
    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void show() {
        setAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
