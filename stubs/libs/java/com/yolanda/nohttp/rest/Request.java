// Stand-in for the NoHttp library: the type of a request whose outcome an OnResponseListener receives (the app builds none).
package com.yolanda.nohttp.rest;

public abstract class Request<T> {
}
