/*
 * Draws a rounded sold-progress bar: a pale track, a red fill for the sold fraction, a red
 * outline, and centred text with the truncated percentage. setTotalAndCurrentCount stores the
 * counts and triggers a redraw.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 已售进度条：圆角底框，按已售/总数填充，中间显示已售百分比
 */
public class SaleProgressView extends View {

    private int total;
    private int current;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    private float getScale() {
        // Zero or negative counts give an empty bar, and a count above the total is capped at a
        // full one. Example: 50 of 200 gives 0.25 and the text 已售25%.
        if (total <= 0 || current <= 0) {
            return 0;
        }
        return Math.min(1f, (float) current / total);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        float line = Math.max(1, h / 16);
        int red = Color.parseColor("#F25252");
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FBD4D4"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        float scale = getScale();
        if (scale > 0) {
            paint.setColor(red);
            // The fill is at least as wide as the view is tall, so even a tiny fraction shows a
            // full round cap.
            rect.set(0, 0, Math.max(h, w * scale), h);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line);
        paint.setColor(red);
        // Inset by half the stroke width so the outline is not cut off at the view edges.
        rect.set(line / 2, line / 2, w - line / 2, h - line / 2);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setStyle(Paint.Style.FILL);
        // Once past half, the fill reaches under the centred text, so the text turns white.
        paint.setColor(scale > 0.5f ? Color.WHITE : red);
        paint.setTextSize(h * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifting the baseline by half the sum of ascent and descent centres the glyphs
        // vertically.
        canvas.drawText("已售" + (int) (scale * 100) + "%", w / 2, h / 2 - (fm.ascent + fm.descent) / 2, paint);
    }
}
