/*
 * Wraps a blocking HTTP image download in an RxJava Observable that emits one decoded Bitmap and
 * completes, or ends with an error.
 */
package com.melrolio.app.txyzshop.image_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;

public class ImageUtil {

    /**
     * 下载图片转成Bitmap，在订阅所在的线程上执行（调用方切到io线程）
     */
    public static Observable<Bitmap> urlToBitmap(final String url) {
        // The download runs again on every subscription, so each subscriber triggers its own
        // request.
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Ten-second limits for connecting and for reading; a timeout throws and
                    // reaches onError.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    conn.disconnect();
                    // decodeStream returns null for data it cannot decode, and throwing here sends
                    // that case to onError instead of emitting null.
                    if (bitmap == null) {
                        throw new Exception("图片解析失败");
                    }
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, network or decoding, ends the stream here without emitting a
                    // value.
                    subscriber.onError(e);
                }
            }
        });
    }
}
