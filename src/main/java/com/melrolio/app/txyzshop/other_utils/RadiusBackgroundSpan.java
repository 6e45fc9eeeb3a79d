package com.melrolio.app.txyzshop.other_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @方法作用: 带背景的可着色的span
 */

public class RadiusBackgroundSpan extends ReplacementSpan {

    /**
     * Set in getSize and read in draw, so draw relies on getSize having run for this span first.
     */
    private int mSize;
    /**背景颜色*/
    private int mColor;
    /**背景半径*/
    private int mRadius;

    private Context context;

    public RadiusBackgroundSpan(@ColorInt int color, int radius, Context context){
        this.mColor = color;
        this.mRadius = radius;
        this.context = context;
    }

    /**
     * 返回span的大小，也就是你的标签的背景长度
     * @param paint Paint.
     * @param text the text.
     * @param start start of the text.
     * @param end end of the text.
     * @param fm Paint.FontMetricsInt.
     * @return 标签背景的长度
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // 获得字符串宽
        float textSize = paint.getTextSize();
        paint.setTextSize(AndroidUtils.sp2px(context, 14));
        mSize = (int) (paint.measureText(text, start, end) + (2 * mRadius));
        paint.setTextSize(textSize);
        // Width is the text width plus one radius on each side. For example, 40 px of text with
        // radius 8 gives 56.
        return mSize;
    }

    /**
     * 绘制span
     * @param canvas Canvas.
     * @param text the text.
     * @param start start of the text.
     * @param end end of the text.
     * @param x The x position where this text will be drawn
     * @param top The top boundary of the span
     * @param y  The y position of the text's baseline
     * @param bottom  The bottom boundary of the span
     * @param paint Paint.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        //修改画笔颜色
        paint.setColor(mColor);
        paint.setAntiAlias(true);// 设置画笔的锯齿效果

        /**
         * 步骤，先画一个背景，再画一个字符串
         */

        // 绘制圆角矩形 paint.ascent() 为负数  paint.descent() 为正数 我这里修改是为了让方格文字向上移动一些位置
        RectF oval2 = new RectF(x + 10, y + paint.ascent() - 5, x + mSize, y + paint.descent() - 5);
        // The background starts 10 px right of x and ends at x + mSize, raised 5 px, so its
        // visible width is mSize - 10.
        canvas.drawRoundRect(oval2, mRadius, mRadius, paint);

        // 绘制文字
        paint.setColor(Color.WHITE);
        // getSize measured at this same 14sp. Color and size stay changed on the paint passed in.
        paint.setTextSize(AndroidUtils.sp2px(context, 14));
        // Text starts one radius plus 10 px in and sits 5 px above the baseline, matching the
        // raised background.
        canvas.drawText(text, start, end, x + mRadius + 10, y - 5, paint);
    }

}
