/*
 * Screen that shows a web page whose address comes from the launching intent, under a title picked
 * from the intent's type extra. initView calls init, which sets the title and loads the url extra
 * into the WebView. It also attaches the page and chrome clients, turns on JavaScript, DOM
 * storage, file access and an application cache kept in the app's cache directory, and wires the
 * back arrow to popActivity. Closing the screen plays a slide-right animation.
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

public class LoadWebActivity extends BaseActivity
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
        // The type extra is expected to be present: "1" gives the terms-of-service title, and any
        // other value gives the after-sale rules title.
        if (getIntent().getStringExtra("type").equals("1")){
            title_tv.setText("服务条款");
        }else
        {
            title_tv.setText("售后规则");
        }
        String url=getIntent().getStringExtra("url");
        mweb_league.loadUrl(url);
        mweb_league.setWebViewClient(new ReWebViewClient());
        mweb_league.setWebChromeClient(new webViewClient());
        mweb_league.getSettings().setJavaScriptEnabled(true);
        mweb_league.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        // 8 * 1024 * 1024 is 8,388,608 bytes, which is the 8 MB cap.
        mweb_league.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); //缓存最多可以有8M
        String cacheDirPath = getCacheDir().getAbsolutePath(); //设置缓存路径
        mweb_league.getSettings().setAppCachePath(cacheDirPath); //设置缓存路径
        mweb_league.getSettings().setAllowFileAccess(true); // 开启File协议
        mweb_league.getSettings().setAppCacheEnabled(true); // 开启 Application Caches 功能
        mweb_league.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 Application Caches 缓存模式
        mweb_league.getSettings().setDomStorageEnabled(true);
        mweb_league.getSettings().setAllowFileAccess(true);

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


    /**
     * Both client subclasses only call through to the framework defaults.
     */
    private class ReWebViewClient extends WebViewClient
    {

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
        }
    }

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
