/*
 * Sets Glide's caches and decode format when the builder is configured: applyOptions passes the
 * builder to setCache, which sizes a memory cache and a bitmap pool from the heap limit, adds a 30
 * MiB external disk cache when possible, and prefers RGB_565; registerComponents adds nothing.
 */
package com.melrolio.app.txyzshop.image_utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {
    @Override public void applyOptions(Context context, GlideBuilder builder) {
        // Apply options to the builder here.
        setCache(builder, context);
    }
    @Override public void registerComponents(Context context, Glide glide) {
        // register ModelLoaders here.
    }

    public static void setCache(GlideBuilder builder, Context context) {
        int memoryCacheSize;
        // The cast happens before the division, e.g. a 256 MiB heap limit gives 33554432 bytes,
        // and the bitmap pool reuses that number, so the two together take a quarter of the limit.
        memoryCacheSize = (int) (Runtime.getRuntime().maxMemory()) / 8;
        //setMemoryCache one
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        //setDiskCache one
        if (context.getExternalCacheDir() != null) {
            // When the external cache dir is null, no disk cache is set and the builder keeps its
            // own default.
            builder.setDiskCache(new DiskLruCacheFactory(context.getExternalCacheDir().getPath(), "Glide", 30 * 1024 * 1024));
        }
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
        //bitmapPool
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
    }
}
