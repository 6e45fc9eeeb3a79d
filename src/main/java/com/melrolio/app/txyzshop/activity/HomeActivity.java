/*
 * Hosts the four-tab main screen. A pager holds the home, sorts, cart and person fragments, and a
 * row of four tab layouts switches between them while swapping each tab icon between two drawable
 * sets. The base-class hooks initView, initData and initOper hand off to init, initDatas and
 * initViewOper, and initViewOper needs the arrays that initDatas builds. Sticky EventBus
 * subscriptions, registered in onStart, let other screens switch tabs, refresh the cart badge,
 * fade the title bar or close the app. Every resume also asks the server for a newer app version.
 */
package com.melrolio.app.txyzshop.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.MainFragAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.CartSumEvent;
import com.melrolio.app.txyzshop.event.GoToSortsLeftEvent;
import com.melrolio.app.txyzshop.event.HomeFinshEvent;
import com.melrolio.app.txyzshop.event.IndexEvent;
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.event.TabEvent;
import com.melrolio.app.txyzshop.event.UpDataCartSumEvenet;
import com.melrolio.app.txyzshop.event.UpdataAppEvent;
import com.melrolio.app.txyzshop.fragment.CartFragment;
import com.melrolio.app.txyzshop.fragment.HomeFragment;
import com.melrolio.app.txyzshop.fragment.PersonFragment;
import com.melrolio.app.txyzshop.fragment.SortsFragment;
import com.melrolio.app.txyzshop.model.AdModel;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.model.UpdateDetail;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.CheckApkHelper;
import com.melrolio.app.txyzshop.view.BadgeView;
import com.melrolio.app.txyzshop.view.MyViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 *
 */
public class HomeActivity extends BaseActivity {
    public static boolean flag = false;

    @BindView(R.id.main_viewpager)
    public MyViewPager vp;

    @BindView(R.id.cart_lay_image)
    ImageView cartImage;
    @BindView(R.id.cart_lay)
    LinearLayout cartLinear;
    @BindView(R.id.home_lay_image)
    ImageView homeImage;
    @BindView(R.id.home_lay)
    LinearLayout homeLinear;

    @BindView(R.id.navigation_tab)
    LinearLayout navigationTab;
    @BindView(R.id.person_lay_image)
    ImageView personImage;
    @BindView(R.id.person_lay)
    LinearLayout personLinear;
    @BindView(R.id.radio_flag)
    ImageView radio_flag;
    @BindView(R.id.sorts_lay_image)
    ImageView sortsImage;
    @BindView(R.id.sorts_lay)
    LinearLayout sortsLinear;

    @BindView(R.id.main_titlebar)
    LinearLayout titleBar;
    private MainFragAdapter adapter;
    private BadgeView badgeCart;
    /**
     * Time of the last back press on the home tab that showed the toast. It is 0 until then, so
     * the first such press always shows the toast.
     */
    private long exitTime;
    private ArrayList<Fragment> fragments;
    private LinearLayout[] linears;
    /**
     * Current update helper. It is kept so a later check does not build a new one while isShow
     * reports true, and it is read again when the install result returns.
     */
    CheckApkHelper mhelper;
    private ImageView[] imageViews;
    /**
     * Set by getAppVersionName to the package version code as a decimal string, or to "1" if the
     * lookup throws; checkAppUpdate sends it to the server.
     */
    private String versionCode;
    private String versionName;

    /**
     * Indexed by tab position 0..3 in the same order as fragments, linears and imageViews.
     * setFragIndex gives the chosen tab its noImages drawable and every other tab its offImages
     * drawable.
     */
    private static final int[] noImages = {R.drawable.tab_item_home_normal, R.drawable.tab_item_category_normal, R
            .drawable.tab_item_cart_normal, R.drawable.tab_item_personal_normal};
    private static final int[] offImages = {R.drawable.tab_item_home_focus, R.drawable.tab_item_category_focus, R
            .drawable.tab_item_cart_focus, R.drawable.tab_item_personal_focus};

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {
        initDatas();
    }

    @Override
    protected void initOper() {
        initViewOper();
    }

    /**
     * The add order fixes the pager positions that setFragIndex and IndexEvent indexes refer to: 0
     * home, 1 sorts, 2 cart, 3 person.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new SortsFragment());
        fragments.add(new CartFragment());
        fragments.add(new PersonFragment());
    }

    /**
     * Both arrays follow the fragment order, so one index addresses the tab layout, its icon and
     * its page alike.
     */
    private void initNavigationTab() {
        this.linears = new LinearLayout[4];
        linears[0] = homeLinear;
        linears[1] = sortsLinear;
        linears[2] = cartLinear;
        linears[3] = personLinear;

        this.imageViews = new ImageView[4];
        imageViews[0] = homeImage;
        imageViews[1] = sortsImage;
        imageViews[2] = cartImage;
        imageViews[3] = personImage;
    }

    private void initTitleBar() {
        // From Android M the title bar starts fully transparent (alpha 0); older versions start it
        // at 220 of 255, and setTabStateEvent later changes it with scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleBar.getBackground().setAlpha(0);
        } else {
            titleBar.getBackground().setAlpha(220);
        }
    }

    private void setLinearEvent() {
        for (int i = 0; i < linears.length; i++) {
            // Copied to a final local so each listener keeps its own tab index rather than the
            // loop's last value.
            final int index = i;
            linears[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setVp starts the pager with an offscreen limit of 1. The first tab tap
                    // raises it to 4, so from then on all four pages stay alive.
                    if (vp.getOffscreenPageLimit() == 1) {
                        vp.setOffscreenPageLimit(4);
                    }
                    setFragIndex(index);
                }
            });
        }
    }

    private void setVp() {
        adapter = new MainFragAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(1);
    }

    @Override
    protected int getLay() {
        return R.layout.activity_home;
    }

    /**
     * 初始化
     */
    protected void init() {
        // The badge is attached to the cart tab icon; setCartCount and setCartSum fill it in
        // later.
        badgeCart = new BadgeView(this, cartImage);
        badgeCart.setTextColor(Color.RED);
        badgeCart.setBadgeBackgroundColor(Color.WHITE);
        badgeCart.setTextSize(15);
        badgeCart.setBadgeMargin(0, 0);
        initTitleBar();
        // When Application holds a value under "Ad_Flag", it is stored as an AdModel under
        // "AdData" and AdShowActivity is started over this screen.
        if (Application.get("Ad_Flag", false) != null) {
            AndroidUtils.hide();
            Application.put("AdData", (AdModel) Application.get("Ad_Flag", true));
            startActivity(AdShowActivity.class);
        }
    }

    public void initDatas() {
        initFragment();
        initNavigationTab();
    }

    public void initViewOper() {
        // setCartSum only needs badgeCart from init. setVp needs fragments, and setLinearEvent
        // needs linears, both from initDatas. setFragIndex(0) then selects home and sets every
        // icon.
        setCartSum();
        setVp();
        setLinearEvent();
        setFragIndex(0);
    }

    public void launchActivity(Class<?> clz) {
        // Without camera permission this only requests it, with request code 1, and does not start
        // the target on this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startActivity(clz);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginData(LoginEvent event) {
        setCartSum();
    }

    @Override
    public void onBackPressed() {
        // Away from the home tab, back returns to home. On home, a press more than 2000 ms after
        // the last toast shows the toast and resets the timer, and a press within 2000 ms opens
        // the launcher with a HOME intent. Example: presses at 10000 and 11500 ms give the toast
        // and then the launcher.
        if (vp.getCurrentItem() != 0) {
            setFragIndex(0);
        } else {
            if (System.currentTimeMillis() - exitTime > 2000) {
                toastL("再按一次返回桌面");
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any screen checks the version again.
        checkAppUpdate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered once the views, tabs and pager are set up, so sticky events find them ready.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setCartCount(CartSumEvent event) {
        // A count above 0 shows it as text; 0 or a negative count hides the badge.
        if (event.getCount() > 0) {
            badgeCart.setText("" + event.getCount());
            badgeCart.show();
        } else {
            badgeCart.hide();
        }
    }

    public void setCartSum() {
        // Fetches the cart count from the server and applies the same show-or-hide rule as
        // setCartCount. On error the badge stays as it was.
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart cartCount) {
                if (cartCount.getCount() > 0) {
                    badgeCart.setText("" + cartCount.getCount());
                    badgeCart.show();
                } else {
                    badgeCart.hide();
                }
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    /**
     * 版本更新检测
     */
    public void checkAppUpdate() {
        // versionCode is refreshed first because the request sends it.
        getAppVersionName(this);
        DataUtils.upDateAppVersion(this.versionCode, new DataUtils.Get<UpdateDetail>() {
            @Override
            public void Success(UpdateDetail updateDetail) {
                // A helper is built only when the reply is non-null, its result is 1, and its data
                // is non-null with flag true and an appversion present. Any other reply does
                // nothing.
                if (updateDetail != null) {
                    if (updateDetail.getResult() == 1) {
                        if (updateDetail.getData() != null) {
                            final UpdateDetail.DataBean data = updateDetail.getData();
                            if (data.getFlag()) {
                                if (data.getAppversion() != null) {
                                    // A new helper is built only if none exists or the current one
                                    // is not showing, so repeated resumes do not make a second one
                                    // while one is up.
                                    if (mhelper == null || !mhelper.isShow()) {
                                        mhelper = new CheckApkHelper(HomeActivity.this, data
                                                        .getAppversion().getUrl(),
                                                data.getAppversion().getNote(), data.getAppversion().getIs_update());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void Errors(Throwable e) {
                Log.e("Main", "update error:" + e.getMessage());
            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setFragEvent(IndexEvent event) {
        setFragIndex(event.getIndex());
        // When IsPp equals "2", a sticky GoToSortsLeftEvent(1) is also posted. Comparing through
        // the null check avoids calling equals on null.
        if (event.getIsPp() != null && event.getIsPp().equals("2")) {
            EventBus.getDefault().postSticky(new GoToSortsLeftEvent(1));
        }
    }

    public void setFragIndex(int index) {
        // Only indexes 0..3 move the pager, and the title bar shows only for home. Any other index
        // leaves the page where it is, but the loop below still sets all four icons to offImages.
        switch (index) {
            case 0: {
                titleBar.setVisibility(View.VISIBLE);
                vp.setCurrentItem(0, false);
                break;
            }
            case 1: {
                titleBar.setVisibility(View.GONE);
                vp.setCurrentItem(1, false);
                break;
            }
            case 2: {
                titleBar.setVisibility(View.GONE);
                vp.setCurrentItem(2, false);
                break;
            }
            case 3: {
                titleBar.setVisibility(View.GONE);
                vp.setCurrentItem(3, false);
                break;
            }
        }
        for (int i = 0; i <= 3; i++) {
            if (index == i) {
                imageViews[i].setImageResource(noImages[i]);
            } else {
                imageViews[i].setImageResource(offImages[i]);
            }

        }
    }

    @OnClick(R.id.home_act_scan)
    void setScan() {
        launchActivity(ScanActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setTabStateEvent(TabEvent event) {
        // Maps the scroll value sy to title-bar alpha. A negative sy gives 0, a value above 180
        // gives 236, and anything else is used as is. Example: sy 90 gives 90, while 181 jumps to
        // 236.
        if (event.getSy() < 0) {
            titleBar.getBackground().setAlpha(0);
            return;
        } else if (event.getSy() > 180) {
            titleBar.getBackground().setAlpha(236);
            return;
        } else {
            titleBar.getBackground().setAlpha(event.getSy() * 1);
            return;
        }
    }

    /**
     * 获取当前程序的版本名
     */
    public void getAppVersionName(Context mContext) {
        // versionCode becomes the numeric code as a string. If the lookup throws, it falls back to
        // "1" and versionName keeps its previous value.
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            // 当前应用的版本名称
            versionName = info.versionName;
            // 当前版本的版本号
            versionCode = info.versionCode + "";
        } catch (Exception e) {
            versionCode = "1";
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdataAppEvent event) {

    }

    @OnClick(R.id.home_act_sorch)
    void toSreach() {
        startActivity(SearchActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatacartsum(UpDataCartSumEvenet evenet) {
        setCartSum();
    }

    /**
     * Removes this activity with popActivity, then ends the process with System.exit(0). Because
     * the event is sticky, a posted HomeFinshEvent also reaches a later registration of this
     * screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void tofinish(HomeFinshEvent evenet) {
        popActivity();
        System.exit(0);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 500 is handled as the return from the install step. It depends on mhelper
        // having been set by checkAppUpdate, dismisses whichever progress views exist, and then
        // posts HomeFinshEvent, which closes the app through tofinish.
        if (requestCode == 500) {
            mhelper.installApk();
            if (mhelper.mProgressBar != null) {
                mhelper.mProgressBar.dismiss();
            }
            if (mhelper.mProgressDialog != null) {
                mhelper.mProgressDialog.dismiss();
            }

            EventBus.getDefault().postSticky(new HomeFinshEvent(true));

        }
    }


}
