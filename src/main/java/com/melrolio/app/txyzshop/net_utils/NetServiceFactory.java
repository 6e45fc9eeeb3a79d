/*
 * Builds Retrofit service proxies that convert JSON with Gson and adapt calls to RxJava. The
 * factory is a lazily created singleton. Each createService call builds a new Retrofit and a new
 * OkHttpClient from the given Context. That client keeps cookies in shared preferences and uses
 * ten-second timeouts and logging. It also shares one disk cache, created on the first call.
 */
package com.melrolio.app.txyzshop.net_utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetServiceFactory {
    /**
     * Seconds, applied separately to connect, write and read, so one slow request can take longer
     * than ten seconds in total.
     */
    private static final long DEFAULT_TIMEOUT = 10;
    /**
     * The shop server's address; the setting txyzshop.base_url (a system property) points runs and
     * tests at another server.
     */
    public static final String BASE_URL = System.getProperty("txyzshop.base_url", "https://api.shop.example/");
    /**
     * Both reading and writing Date fields use this pattern, so a server date in another shape
     * fails to parse.
     */
    private final Gson mGsonDateFormat = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();
    /**
     * Created once and shared by every client this factory builds, so all of them use the same
     * Cache object over one directory.
     */
    private Cache mCache;

    /**
     * The JVM initializes SingletonHolder on the first call here, and class initialization is
     * thread-safe, so one instance exists without explicit locking.
     */
    public static NetServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NetServiceFactory INSTANCE = new NetServiceFactory();
    }

    /**
     * Nothing is reused between calls: each one builds a new Retrofit and HTTP client, while
     * cookies and the disk cache are still shared through storage and mCache.
     */
    public <S> S createService(Class<S> serviceClass, Context context) {
        return new Retrofit.Builder().baseUrl(BASE_URL).client(getOkHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so a url such as one ending in
     * "/api" throws here rather than at request time.
     */
    public <S> S createService(Class<S> serviceClass, Context context, String url) {
        return new Retrofit.Builder().baseUrl(url).client(getOkHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }


    private HttpLoggingInterceptor getLog() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("Net_txyzshop", message);
            }
        });
        // BODY logs full headers and bodies; getOkHttpClient lowers this for builds that are not
        // debuggable.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return httpLoggingInterceptor;
    }

    private OkHttpClient getOkHttpClient(Context context) {
        // Each client gets a new jar, but all of them read and write the same shared-preferences
        // store, so cookies carry across clients and app restarts.
        PersistentCookieJar persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(persistentCookieJar);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        HttpLoggingInterceptor logInterceptor = getLog();
        // A zero FLAG_DEBUGGABLE bit means a release build, which logs only request and response
        // lines.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        builder.addInterceptor(logInterceptor);
        // Built on every call, but only the first call's file is used because later calls find
        // mCache already set.
        File file = new File(context.getCacheDir(), "NetCache");
        // Locking around the null check stops two threads from each creating a Cache over the same
        // directory.
        synchronized (this) {
            if (mCache == null) {
                // 1024 * 1024 * 10 = 10,485,760 bytes, the cap on the directory's cached
                // responses.
                mCache = new Cache(file, 1024 * 1024 * 10);
            }
        }
        builder.cache(mCache);
        return builder.build();
    }

}
