// Stand-in for the NoHttp library: the response headers of a request, as OkHttp received them.
package com.yolanda.nohttp;

public class Headers {
    private final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
