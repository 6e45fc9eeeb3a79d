/*
 * Two-column grid built from nested LinearLayouts. addChild appends to the last row, or opens a
 * new equal-weight row once that row holds two children. Example: three children give two rows,
 * with the third filling only the left half.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 不滚动的两列网格：竖直的LinearLayout，每行是一个平分宽度的横向LinearLayout
 */
public class LinearGridView extends LinearLayout {

    private static final int COLUMNS = 2;

    public LinearGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addChild(View child) {
        // Assumes every direct child is a row made here, so children must be added through
        // addChild and not addView.
        LinearLayout row = getChildCount() == 0 ? null : (LinearLayout) getChildAt(getChildCount() - 1);
        if (row == null || row.getChildCount() >= COLUMNS) {
            row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setWeightSum(COLUMNS);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        row.addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
