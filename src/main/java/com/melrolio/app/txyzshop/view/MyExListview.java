/*
 * RecyclerView sized to its full content, for use inside a scrolling parent.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 展开全部条目的RecyclerView，用于ScrollView内（自身不滚动）
 */
public class MyExListview extends RecyclerView {

    public MyExListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size is capped at MAX_VALUE >> 2 because a MeasureSpec keeps only 30 bits for size.
        // AT_MOST with that bound lets the height grow to fit every item.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
