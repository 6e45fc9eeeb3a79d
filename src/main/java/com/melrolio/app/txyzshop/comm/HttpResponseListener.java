/*
 * Adapts NoHttp's OnResponseListener to the app's HttpListener. On success it passes the what code
 * and Response straight through. On failure it logs the response message, then splits the Response
 * into its string form, tag, exception, HTTP code and network time. Start and finish callbacks do
 * nothing.
 */
package com.melrolio.app.txyzshop.comm;

import android.content.Context;

import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

public class HttpResponseListener<T> implements OnResponseListener<T> {
    private boolean isLoading;
    /**
     * Request.
     */
    private Request<?> mRequest;
    /**
     * Result callback.
     */
    private HttpListener<T> callback;



    public HttpResponseListener(Context context, Request<?> request, HttpListener<T> callback,
                                boolean canCancel, boolean isLoading) {
        this.mRequest = request;
        this.callback = callback;
        this.isLoading = isLoading;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        // A null callback turns forwarding into a no-op instead of throwing.
        if (callback != null)
            callback.onSucceed(what, response);
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        // Logging runs before the null check, so failures are logged even when no callback is set.
        Logger.e("错误：" + response.responseMessage());

        if (callback != null)
            callback.onFailed(what, response.toString(), response.getTag(), response.getException(), response.responseCode(), response.getNetworkMillis());
    }

    @Override
    public void onFinish(int what) {
    }


}
