/*
 * Tab strip for a ViewPager. setViewPager builds one tab per adapter page, from a custom layout or
 * a plain padded TextView, and wires each tab to switch to its page. Pager scroll progress is
 * stored in position and positionOffset, which dispatchDraw uses to slide the indicator line
 * between tabs. Page selection marks the selected tab and scrolls it to the middle.
 * setCustomTabView and setDistributeEvenly only affect tabs built by a later setViewPager, and the
 * pager must have its adapter before that call.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与ViewPager联动的标签条：每页一个标签，点击切页，当前页下方画指示线
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private LinearLayout tabStrip;
    private Paint paint = new Paint();
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    private int indicatorColor = Color.RED;
    private int indicatorWidth;
    private int indicatorHeight;
    private ViewPager viewPager;
    private int position;
    private float positionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view width when the tabs are narrower, which equal-weight
        // tabs need in order to share the width.
        setFillViewport(true);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 指示线宽度（像素），0表示与标签同宽
     */
    public void setWidth(int width) {
        // A width not narrower than the tab is ignored, and the tab's own width is used instead.
        indicatorWidth = width;
        invalidate();
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first color is used.
        indicatorColor = colors[0];
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                SlidingTabLayout.this.position = position;
                SlidingTabLayout.this.positionOffset = positionOffset;
                // Scrolling only moves the indicator; the selected state changes in
                // onPageSelected.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // The custom layout must contain a TextView with this id.
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, padding / 2, padding, padding / 2);
                tabView = titleView;
            }
            titleView.setText(adapter.getPageTitle(i));
            // Even distribution gives each tab zero width and weight 1, so the tabs split the
            // strip equally.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            final int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(index);
                }
            });
            tabStrip.addView(tabView, lp);
        }
        // Syncs the indicator and selection with the page already shown, since the listener only
        // hears later changes.
        position = viewPager.getCurrentItem();
        selectTab(position);
    }

    private void selectTab(int selected) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == selected);
        }
        View tab = tabStrip.getChildAt(selected);
        if (tab != null) {
            // 选中的标签滚到可见区域中间
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the line lies on top of the tabs.
        super.dispatchDraw(canvas);
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft(), right = tab.getRight();
        View next = tabStrip.getChildAt(position + 1);
        if (next != null && positionOffset > 0) {
            // Example: moving halfway from a tab spanning 100 to 200 toward one spanning 200 to
            // 350 gives a span of 150 to 275.
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        // A fixed indicator width is centred on the interpolated span.
        if (indicatorWidth > 0 && indicatorWidth < right - left) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
    }
}
