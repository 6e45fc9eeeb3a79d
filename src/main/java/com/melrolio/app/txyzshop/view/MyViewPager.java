/*
 * ViewPager that ignores swipe gestures, so pages change only through setCurrentItem.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 主页的ViewPager，禁止手势滑动，只通过底部标签切换
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting and never consuming touches leaves them to the page content, while
        // the pager itself cannot be dragged.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
