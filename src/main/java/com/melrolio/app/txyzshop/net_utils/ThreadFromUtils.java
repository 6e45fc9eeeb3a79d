/*
 * Builds an RxJava transformer for compose() that moves subscription onto Schedulers.io and
 * emissions onto AndroidSchedulers.mainThread, creating a fresh transformer on each call.
 */
package com.melrolio.app.txyzshop.net_utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求在io线程执行，结果回到主线程
 */
public class ThreadFromUtils {

    public static <T> Observable.Transformer<T, T> defaultSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
