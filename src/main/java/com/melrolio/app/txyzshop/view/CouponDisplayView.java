/*
 * LinearLayout that paints a row of white circles centred on its top and bottom edges, so each
 * shows as a half-circle notch. The number and spacing of the notches come from the width, with
 * radius and gap each 4 dp.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 优惠券卡片：在背景上下边缘挖出一排半圆缺口，做成票券的样子
 */
public class CouponDisplayView extends LinearLayout {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float gap;

    public CouponDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; without this call no notches would appear.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 4 * density;
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = (int) ((getWidth() - gap) / (2 * radius + gap));
        if (count <= 0) {
            return;
        }
        // 缺口在宽度上居中排列
        float start = (getWidth() - count * (2 * radius + gap) + gap) / 2 + radius;
        for (int i = 0; i < count; i++) {
            float x = start + i * (2 * radius + gap);
            canvas.drawCircle(x, 0, radius, paint);
            canvas.drawCircle(x, getHeight(), radius, paint);
        }
    }
}
