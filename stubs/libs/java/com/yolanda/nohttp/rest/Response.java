// Stand-in for the NoHttp library: the outcome of a request as an OnResponseListener receives it.
package com.yolanda.nohttp.rest;

public interface Response<T> {
    Object getTag();

    Exception getException();

    int responseCode();

    String responseMessage();

    long getNetworkMillis();
}
