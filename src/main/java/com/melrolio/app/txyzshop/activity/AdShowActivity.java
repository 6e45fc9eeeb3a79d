/*
 * Shows an ad's landing page in a WebView titled with the ad's name; the AdModel comes from
 * Application under "AdData". Links stay inside the WebView, and a progress bar tracks loading.
 * Page script can call showGoods, showBrand and showList through the JavaScript object "app" to
 * open a goods detail or goods list screen. Each of these stores its argument in Application where
 * needed and moves to the UI thread before starting the screen, because WebView calls them from a
 * background thread.
 */
package com.melrolio.app.txyzshop.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.AdModel;
import com.melrolio.app.txyzshop.util.ActivityUtils;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class AdShowActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.index_webView)
    WebView webView;

    @BindView(R.id.index_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.title_tv)
    TextView title_tv;

    private AdShowActivity activity;

    // Must be set by initDatas before initViewOper reads the ad's name.
    private AdModel data;

    @Override
    protected int getLay() {
        return R.layout.addata_act_lay;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initData() {

    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        activity = this;
        data = (AdModel) Application.get("AdData", true);
    }

    public void initViewOper() {
        title_tv.setText(data.getData().getAname());
        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        // setMixedContentMode exists only from API 21, so older versions keep their default.
        if (Build.VERSION.SDK_INT>=21){
            //允许 https 页面加载 http 内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // Exposes this activity's @JavascriptInterface methods to page script as window.app;
        // JavaScript must be enabled for page script to reach them.
        webView.addJavascriptInterface(this, "app");
        webView.loadUrl("http://data.shop.example//mobile/index.html");
        webView.setWebViewClient(new WebViewClient() {
            //开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            //加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            //重定向
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the request itself, without the
                // progress-bar step of the String overload below.
                return false;
            }
            //拦截 url 跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bar is shown again for each intercepted URL and hidden by onProgressChanged
                // at 100.
                progressBar.setVisibility(View.VISIBLE);
                //根据传入的url参数覆盖加载新的画面
                webView.loadUrl(url);
                // true tells the WebView the load was handled here, since loadUrl above already
                // started it.
                return true;
            }
            //加载失败
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled rather than continued.
                handler.cancel();
            }
        });
        //WebChromeClient 辅助 WebView 处理 JavaScript 的对话框，网站图标，网站标题，加载进度等
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("newProgress", newProgress + "");
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100; the bar hides once the page reports completion.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    //返回监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, Back steps back one page and consumes the key; otherwise
        // the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //goBack()表示返回WebView的上一页面
            if (!webView.canGoBack()) {     //是否最后一页面，False弹出页面
                popActivity();
            }
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //跳转商品
    @JavascriptInterface
    public void showGoods(final int goodsId) {
        // Runs on the UI thread because WebView invokes interface methods from its own background
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.gotoGoodDetailActivity(AdShowActivity.this, goodsId);
            }
        });
    }

    //跳转品牌
    @JavascriptInterface
    public void showBrand(final int brandId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GoodsListActivity is started with the brand id stored as a string under "brand".
                Application.put("brand", brandId + "");
                startActivity(GoodsListActivity.class);
            }
        });
    }
    //跳转商品列表
    @JavascriptInterface
    public void showList(final int listId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores the list id as a string, together with a title string, under
                // "goodlist_data" for GoodsListActivity.
                Application.put("goodlist_data", new String[]{listId + "", "搜索到的商品"});
                startActivity(GoodsListActivity.class);
            }
        });
    }

}
