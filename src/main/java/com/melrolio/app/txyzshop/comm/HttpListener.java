package com.melrolio.app.txyzshop.comm;

import com.yolanda.nohttp.rest.Response;

/**
 * Function:请求结果回调。
 */
public interface HttpListener<T> {

    /**
     * 请求成功。
     *
     * @param what     请求码。
     * @param response 请求结果。
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 请求失败。
     *
     * @param what         请求码。
     * @param result       请求结果。
     * @param tag          Object tag
     * @param e         错误信息。
     */
    void onFailed(int what, String result, Object tag, Exception e, int responseCode, long networkMillis);

}
