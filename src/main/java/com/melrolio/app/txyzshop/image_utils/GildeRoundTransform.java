/*
 * Glide bitmap transformation that center-crops an image to the requested size, then paints it
 * through a bitmap shader onto a rounded rectangle of the same size, taking both bitmaps from
 * Glide's pool where it can.
 */
package com.melrolio.app.txyzshop.image_utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide圆角变换：先居中裁剪到目标大小，再按radius（dp）画圆角
 */
public class GildeRoundTransform extends BitmapTransformation {

    private float radius;

    public GildeRoundTransform(Context context, int dp) {
        super(context);
        // Converts dp to pixels with the system display density; for example 5 dp at density 3.0
        // gives a 15 px corner radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888),
                toTransform, outWidth, outHeight);
        // A separate output bitmap is needed because the cropped source is the shader being drawn
        // from; if the pool returns null, a new bitmap of the same size is created.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so including the rounded pixel radius keeps
        // different radii apart; a 15.0 px radius gives the class name followed by 15.
        return getClass().getName() + Math.round(radius);
    }
}
