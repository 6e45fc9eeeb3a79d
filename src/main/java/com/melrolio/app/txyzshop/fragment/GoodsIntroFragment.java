/*
 * Shows a goods item's web pages inside a WebView, with two text tabs that switch between its
 * detail page and its parameters page. newInstance puts the goods id in the arguments. initView
 * reaches init, which reads the id back, then configures the WebView, attaches the tab listeners
 * and loads the detail page first. initData and initOper do nothing here.
 */
package com.melrolio.app.txyzshop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.other_utils.JWebViewClient;

public class GoodsIntroFragment extends BaseFragment {
    private static final String GOODS_INFO_EXTRA = "goods_info_extra";
    @BindView(R.id.goods_detail_webview)
    WebView webView;
    @BindView(R.id.detail_tv)
    TextView detail_tv;
    @BindView(R.id.spec_tv)
    TextView spec_tv;
    private String goodsId;

    /**
     * The id travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static GoodsIntroFragment newInstance(String goodsId) {
        GoodsIntroFragment fragment = new GoodsIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GOODS_INFO_EXTRA, goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.goods_fragment, null);
        return rootView;
    }


    public void init() {
        initDatas();
        initViewOper();
    }

    @Override
    public void destroy() {
    }

    public void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getString(GOODS_INFO_EXTRA);

        }

    }

    public void initViewOper() {
        // Each tab loads its page for the same goodsId and recolours both tabs: red for the active
        // one and grey for the other.
        detail_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                webView.loadUrl("http://data.shop-backend.example/mobile-goods-"
                        + goodsId + ".html");
                detail_tv.setTextColor(Color.parseColor("#ff0000"));
                spec_tv.setTextColor(Color.parseColor("#848689"));
            }
        });
        spec_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                webView.loadUrl("http://data.shop-backend.example/mobile-goods-params-"
                        + goodsId + ".html");
                detail_tv.setTextColor(Color.parseColor("#848689"));
                spec_tv.setTextColor(Color.parseColor("#ff0000"));

            }
        });
        // JavaScript and pinch zoom are turned on before the first loadUrl below, so the first
        // page already loads with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();

        // A wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Setting a WebViewClient puts page navigation under JWebViewClient's control instead of
        // the default of handing links to another app.
        webView.setWebViewClient(new JWebViewClient());
        webView.loadUrl("http://data.shop-backend.example/mobile-goods-" + goodsId
                + ".html");


    }

    @Override
    public void onDestroyView() {
        // Stops and destroys the WebView and clears the field before the base class tears down the view.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        webView = null;
        super.onDestroyView();
    }
}
