/*
 * Forwards WebView page events to an optional WebViewListener. Page start, page finish and
 * main-frame errors are reported to it. When a listener is set, every link the page tries to load
 * goes to it instead of loading in place. With no listener, the client keeps the default WebView
 * behaviour.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载回调：有监听时页面里的链接交给监听处理（由它打开对应页面），没有时在本页打开
 */
public class JWebViewClient extends WebViewClient {

    public interface WebViewListener {
        void start();

        void over();

        void error();

        void action(String url);
    }

    private WebViewListener listener;

    public JWebViewClient() {
    }

    public JWebViewClient(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true cancels the WebView's own load, so the current page stays and action
        // alone decides what to open.
        if (listener != null) {
            listener.action(url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.start();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.over();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures reach error; a failed image or script inside an otherwise
        // loaded page is ignored.
        if (listener != null && request.isForMainFrame()) {
            listener.error();
        }
    }
}
