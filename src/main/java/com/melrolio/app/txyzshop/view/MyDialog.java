/*
 * Loading dialog built in code with the Dialog style: a spinner above the loading text, padded 16
 * dp, and kept open when the user taps outside it.
 */
package com.melrolio.app.txyzshop.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;

/**
 * 加载中对话框：转圈加“加载中...”，点外面不消失
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context, R.style.Dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        layout.addView(textView);
        setContentView(layout);
        // Only outside taps are blocked; the dialog stays cancelable, so the back key still
        // dismisses it.
        setCanceledOnTouchOutside(false);
    }
}
