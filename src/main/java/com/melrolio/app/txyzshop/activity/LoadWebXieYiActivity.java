/*
 * Screen that shows the user agreement page from a fixed address under a fixed title. initView
 * calls init, which loads the page and applies the same WebView settings as LoadWebActivity:
 * JavaScript, DOM storage, file access and an application cache in the app's cache directory. It
 * then sets JWebViewClient as the page client and wires the back arrow to popActivity, which
 * closes the screen with a slide-right animation.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.other_utils.JWebViewClient;

public class LoadWebXieYiActivity extends BaseActivity
{
    @BindView(R.id.mwebview)
    WebView mweb_league;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected void initData()
    {

    }
    @Override
    protected void initView()
    {
        init();
    }

    @Override
    protected void initOper()
    {

    }
    protected void init()
    {
        back_iv.setVisibility(View.VISIBLE);

            title_tv.setText("示例商城用户使用协议");


        String url="http://data.shopdemo.example/zcxy.html";
        mweb_league.loadUrl(url);
        mweb_league.setWebViewClient(new ReWebViewClient());
        mweb_league.setWebChromeClient(new webViewClient());
        mweb_league.getSettings().setJavaScriptEnabled(true);
        mweb_league.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        // 8 * 1024 * 1024 is 8,388,608 bytes, which is the 8 MB cap.
        mweb_league.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); //缓存最多可以有8M
        String cacheDirPath = getCacheDir().getAbsolutePath() ; //设置缓存路径
        mweb_league.getSettings().setAppCachePath(cacheDirPath); //设置缓存路径
        mweb_league.getSettings().setAllowFileAccess(true); // 开启File协议
        mweb_league.getSettings().setAppCacheEnabled(true); // 开启 Application Caches 功能
        mweb_league.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 Application Caches 缓存模式
        mweb_league.getSettings().setDomStorageEnabled(true);
        mweb_league.getSettings().setAllowFileAccess(true);

        // A WebView holds a single WebViewClient, so this JWebViewClient replaces the
        // ReWebViewClient set earlier in this method.
        mweb_league.setWebViewClient(new JWebViewClient());

        back_iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popActivity();
            }
        });


    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void popActivity()
    {
        // overridePendingTransition comes right after finish, so the slide-right pair replaces the
        // default exit animation.
        this.finish();
        System.gc();
        overridePendingTransition
                (R.anim.push_right_in, R.anim.push_right_out);
    }


    private class ReWebViewClient extends WebViewClient
    {

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Only calls through to the framework's progress handling.
     */
    private class webViewClient extends WebChromeClient
    {

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);


        }
    }


    @Override
    protected int getLay()
    {
        return R.layout.activity_load_web;
    }
}
