/*
 * Hosts the shop's home page in a WebView inside a pull-to-refresh layout and turns taps on page
 * links into native screens. initWebView configures the WebView and installs a JWebViewClient
 * whose callbacks drive a loading dialog and route each link URL through a chain of substring
 * checks in action. It also exposes this fragment to page scripts under the name app. Routes
 * either start activities, store values in Application for the next screen to read, or post sticky
 * IndexEvent and TabEvent messages over EventBus. After each finished page load, a new-user bonus
 * is requested until one has been shown.
 */
package com.melrolio.app.txyzshop.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.BounsActivity;
import com.melrolio.app.txyzshop.activity.FavoriteGoodsActivity;
import com.melrolio.app.txyzshop.activity.GoodsListActivity;
import com.melrolio.app.txyzshop.activity.GroupBuyActivity;
import com.melrolio.app.txyzshop.activity.HomeActivity;
import com.melrolio.app.txyzshop.activity.LoginActivity;
import com.melrolio.app.txyzshop.activity.MyBoundsActivity;
import com.melrolio.app.txyzshop.activity.MyFvaShoreActivity;
import com.melrolio.app.txyzshop.activity.MyOrderActivity;
import com.melrolio.app.txyzshop.activity.PointMallActivity;
import com.melrolio.app.txyzshop.activity.SearchStoreActivity;
import com.melrolio.app.txyzshop.activity.SecKillActicity;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.IndexEvent;
import com.melrolio.app.txyzshop.event.TabEvent;
import com.melrolio.app.txyzshop.model.Bouns;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.JWebViewClient;
import com.melrolio.app.txyzshop.other_utils.RgexUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_frag_webview)
    WebView webView;
    @BindView(R.id.home_frag_refresh)
    TwinklingRefreshLayout refreshLayout;
    // Host activity, set in initDatas; the script-callable methods use it to hop onto the UI
    // thread.
    private HomeActivity activity;
    private Dialog dialog;
    // Stays true until a new-user bonus dialog has been shown; while it is true, every completed
    // page load requests the bonus again.
    private boolean isFirst = true;
    // Set once the page finishes loading; link actions are ignored before that.
    private boolean isFinish = false;

    private AlertDialog alertDialog;
    private ImageView close_dialog_imageView;
    private ImageView get_bouns_imageView;
    // Type id of the bonus shown in the dialog, passed to the goods list when the user claims it.
    private String bonus_id;

    @Override
    protected void initData() {
        initDatas();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOper() {
        initViewOper();
    }

    public void initDatas() {
        // The cast assumes the fragment is attached to a HomeActivity; any other host throws
        // ClassCastException here.
        activity = (HomeActivity) getActivity();
        dialog = AndroidUtils.createLoadingDialog(getActivity());
    }

    public void initViewOper() {
        initWebView();
        initRefreshLayout();
    }


    @Override
    public void destroy() {
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.home_frag, null);
        return view;
    }

    private void initRefreshLayout() {
        // Only pull-down is used. It reloads the home page after a 1000 ms delay and then ends the
        // refresh animation.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("http://shop.example/app.html");
                        Log.d("home", "url==1=http://shop.example/app.html");
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }
        });
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(webView.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // Reset before the client is installed, so links reported during the first load are
        // dropped until over() fires.
        isFinish = false;
        webView.setWebViewClient(new JWebViewClient(new JWebViewClient.WebViewListener() {
            @Override
            public void error() {
                dismisstxyzshopLoad();
            }

            @Override
            public void over() {
                isFinish = true;
                dismisstxyzshopLoad();
                // Every finished load, including reloads from pull-to-refresh, repeats the bonus
                // request until getUserBouns clears isFirst.
                if (isFirst) {
                    //获取新人红包
                    getUserBouns();
                }
            }

            @Override
            public void start() {
                showtxyzshopLoad();
            }

            @Override
            public void action(String url) {
                Log.e("debugger", "url========" + url);
                // Link routing waits for the page to finish, so taps made while it is loading are
                // ignored.
                if (!isFinish)
                    return;
                // The checks run in order and the first match wins. A more specific word must
                // therefore be tested before a shorter one it contains: shopcat before cat,
                // my-collect before goods, and setting with brand before goods with brand.
                if (url.contains("keyword")) {
                    // Appending the marker gives the pattern's closing literal something to match.
                    // For a link ending in keyword=shoes, the lazy group captures shoes, which is
                    // the rest of the URL after keyword=.
                    Application.put("find_data", RgexUtils.getSubUtilSimple(url + "txyzshop", "keyword=(.*?)txyzshop"));
                    startActivity(GoodsListActivity.class);
                    return;
                }
                if (url.contains("exchange")) {
                    startActivity(PointMallActivity.class);
                    return;
                }
                if (url.contains("setting")) {
                    // brand, wode and bonus under setting switch the home tabs or open the bonus
                    // list; a setting link matching none of them falls through to the later
                    // checks.
                    if (url.contains("brand")) {
                        IndexEvent event = new IndexEvent(1);
                        event.setIsPp("2");
                        // Posted as sticky, so a subscriber that registers later still receives
                        // the tab switch.
                        EventBus.getDefault().postSticky(event);
                        return;
                    } else if (url.contains("wode")) {
                        IndexEvent event = new IndexEvent(3);
                        EventBus.getDefault().postSticky(event);
                        return;
                    } else if (url.contains("bonus")) {//领券中心
                        // A store value that isn't a number stops the tap here.
                        Integer storeId = linkId(url + "txyzshop", "store=(.*?)txyzshop");
                        if (storeId == null) return;
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), MyBoundsActivity.class);
                            intent.putExtra("store_id", storeId);
                            startActivity(intent);
                        }
                        return;
                    }
                }
                if (url.contains("shopcat")) {
                    Integer id = linkId(url + "txyzshop", "shopcat=(.*?)txyzshop");
                    if (id == null) return;
                    showList(id, "3");
                    return;
                }
                if (url.contains("cat")) {
                    // Unlike the other id links, a non-numeric cat value doesn't stop the tap: id
                    // stays 0 and the list still opens with that id.
                    int id = 0;
                    try {
                        id = Integer.valueOf(RgexUtils.getSubUtilSimple(url + "txyzshop", "cat=(.*?)txyzshop"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    showList(id, "1");
                    return;
                }
                // Favourite lists need a logged-in member; without one, the user is sent to the
                // login screen instead.
                if (url.contains("my-collect")) {
                    if (Application.userMember == null) {
                        toastL("请登录后操作");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    if (url.contains("goods")) {
                        startActivity(FavoriteGoodsActivity.class);
                    } else {
                        startActivity(MyFvaShoreActivity.class);
                    }
                    return;
                }
                if (url.contains("goods")) {
                    if (url.contains("brand")) {
                        Integer id = linkId(url + "txyzshop", "brand=(.*?)txyzshop");
                        if (id == null) return;
                        showList(id, "2");
                        return;
                    }
                    // For a link such as goods-123.html, this captures 123 and opens that goods
                    // detail page.
                    Integer id = linkId(url, "goods-(.*?).html");
                    if (id == null) return;
                    showGoods(id);
                    return;
                }
                if (url.contains("order-list")) {
                    myorder();
                    return;
                }
                //评价中心
                if (url.contains("comment")) {
                    Log.d("home", "=========================comment");
                    if (Application.userMember == null) {
                        toastL("请登录后操作");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    Application.put("order_title", "评价中心");
                    Application.put("order_status", "wait_comment");
                    startActivity(MyOrderActivity.class);
                    return;
                }

                //我的优惠券
                if (url.contains("my-bonus")) {
                    Log.d("home", "=========================my-bonus");
                    if (Application.userMember == null) {
                        toastL("请登录后操作");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    startActivity(BounsActivity.class);
                    return;
                }


                //我的订单
                if (url.contains("order-list")) {
                    Log.d("home", "========================order-list");
                    if (Application.userMember == null) {
                        toastL("请登录后操作");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    startActivity(MyOrderActivity.class);
                    return;
                }
                //门店列表
                if (url.contains("store-list")) {
                    Log.d("home", "========================store-list");
                    startActivity(SearchStoreActivity.class);
                    return;
                }
                //团购
                if (url.contains("group-buy")) {
                    startActivity(GroupBuyActivity.class);
                    return;
                }
                //秒杀
                if (url.contains("seckill")) {
                    startActivity(SecKillActicity.class);
                    return;
                }
                if (url.contains("app.html")) {
                    return;
                }
            }
        }));
        // Makes the methods marked JavascriptInterface callable from page scripts through an
        // object named app.
        webView.addJavascriptInterface(this, "app");
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl("http://shop.example/app.html");
        Log.d("url", "==http://shop.example/app.html");
        // Scroll-change listeners on views need API 23; below that, no TabEvent is posted.
        if (Build.VERSION.SDK_INT >= 23) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // Posted on every scroll change and carries the new vertical offset.
                    EventBus.getDefault().postSticky(new TabEvent(false, scrollY));
                }
            });
        }
    }

    @JavascriptInterface
    public void changeTab(int type) {
        // Page tab numbers 2, 3 and 4 map to IndexEvent indices 1, 2 and 3; any other value does
        // nothing.
        switch (type) {
            case 2:
                EventBus.getDefault().postSticky(new IndexEvent(1));
                break;
            case 3:
                EventBus.getDefault().postSticky(new IndexEvent(2));
                break;
            case 4:
                EventBus.getDefault().postSticky(new IndexEvent(3));
                break;

        }
    }

    @JavascriptInterface
    public void myorder() {
        // Shared by the order-list link route and page scripts. Without a logged-in member, it
        // shows a notice and opens login instead of the orders screen.
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(MyOrderActivity.class);
    }

    @JavascriptInterface
    public void showBrand(final int id) {
        // Script bridge calls arrive off the UI thread, so starting the activity is posted to the
        // activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The brand id reaches GoodsListActivity through Application as a string.
                Application.put("brand", "" + id);
                startActivity(GoodsListActivity.class);
            }
        });
    }

    @JavascriptInterface
    public void showGoods(final int id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.gotoGoodDetailActivity(getActivity(), id);
            }
        });

    }

    /**
     * The number that rgex captures in a home-page link, or null when the link carries none.
     */
    private Integer linkId(String url, String rgex) {
        // Any capture that isn't a decimal integer, including an empty one, lands in the catch and
        // gives null, which every caller treats as a reason to stop.
        try {
            return Integer.valueOf(RgexUtils.getSubUtilSimple(url, rgex));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    @JavascriptInterface
    public void showList(final int id, final String type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three-element array holds the id, the list title and the list kind. As
                // passed by action, the kind is 1 for a category, 2 for a brand and 3 for a shop
                // category.
                Application.put("goodlist_data", new String[]{"" + id, "搜索到的商品", type});
                startActivity(GoodsListActivity.class);
            }
        });
    }

    //获取新人奖励
    private void getUserBouns() {
        DataUtils.getNewUserBouns(new DataUtils.Get<Bouns>() {
            @Override
            public void Success(Bouns bouns) {
                Log.e("TAG", new Gson().toJson(bouns));
                // The response may arrive after the fragment is detached, in which case there is
                // no activity to show the dialog in.
                if (getActivity() == null)
                    return;
                if (bouns.getData() != null && bouns.getData().size() > 0) {
                    // Only a positive type id on the first bonus counts. When it does, isFirst is
                    // cleared so later page loads stop asking.
                    if (bouns.getData().get(0).getType_id() > 0) {
                        isFirst = false;
                        bonus_id = "" + bouns.getData().get(0).getType_id();
                        showNewBounsDialog(getActivity());
                    }
                }
            }

            // Errors are ignored, so isFirst stays true and the next finished page load asks
            // again.
            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    //弹出新人奖励界面
    private void showNewBounsDialog(Context context) {
        // The dialog object is reused across calls, but its content view is inflated fresh each
        // time and the two image listeners are rebound to the new views.
        if (alertDialog == null)
            alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.new_user_bouns_dialog, null);
        close_dialog_imageView = (ImageView) view.findViewById(R.id.close_dialog_imageView);
        get_bouns_imageView = (ImageView) view.findViewById(R.id.get_bouns_imageView);
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.getWindow().setDimAmount(0.4f);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is not cancelable, so only the close image or the claim image dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The width is applied after show() and set to 65% of the display width, for example 702
        // px on a 1080 px wide screen.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.65);
        alertDialog.getWindow().setAttributes(lp);
        close_dialog_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null)
                    alertDialog.dismiss();
            }
        });
        get_bouns_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim image closes the dialog before opening the goods list, so returning
                // from that list doesn't show the dialog again.
                if (alertDialog != null)
                    alertDialog.dismiss();
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                intent.putExtra("bonus_id",bonus_id);
                startActivity(intent);
            }
        });
    }
}
