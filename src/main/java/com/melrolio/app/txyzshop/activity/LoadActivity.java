/*
 * Splash screen that decides where the app goes next. When the view is set up it asks DataUtils
 * whether the user is logged in. A zero result or any error leads to toLogin; a nonzero result
 * fetches the member record and then leads to toHome whether or not that fetch succeeds. Both
 * routes first request phone-state, storage and camera permissions through RxPermissions. They
 * then finish this screen, either after starting the next one or after a toast when permissions
 * are refused. Application.AD_ENABLE, Application.is_NetOpen and Application.userMember are the
 * shared state read or written along the way.
 */
package com.melrolio.app.txyzshop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.RxPermissions;

import java.net.SocketTimeoutException;

import rx.Subscriber;

public class LoadActivity extends BaseActivity
{

    @BindView(R.id.splash_loading_item)
    ImageView loadingitem;
    /**
     * Kept so the asynchronous callbacks can check whether this screen was destroyed before
     * acting. It is set in initView before isLogin runs.
     */
    private Activity activity;


    @Override
    protected void initData()
    {



    }

    @Override
    protected void initView()
    {
        this.activity=LoadActivity.this;
        // The login check starts here, so it runs once each time the screen's view is set up.
        isLogin();
    }

    private void isLogin()
    {
        DataUtils.isLogin(new DataUtils.Get<Integer>()
        {
            @Override
            public void Errors(Throwable e)
            {
                // A timeout, or an error message containing Failed, 502 or 404, marks the network
                // as unavailable before going to login. Any other error goes to login without
                // touching that flag.
                if (e instanceof SocketTimeoutException || (e.getMessage() != null && (e.getMessage().contains("Failed") || e.getMessage().contains("502") || e.getMessage().contains("404"))))
                {
                    Application.is_NetOpen=false;
                    toLogin();
                }else toLogin();

            }

            @Override
            public void Success(Integer t)
            {


                Log.d("LoadActivity", "paramT====" + t);
                // Zero is handled as not logged in, and any other value as logged in.
                if (t==0)
                {
                    toLogin();
                }
                else
                {

                    DataUtils.getUserMember(new DataUtils.Get<Member>()
                    {
                        @Override
                        public void Errors(Throwable e)
                        {

                            // A failed member fetch still lands on home, leaving
                            // Application.userMember unchanged.
                            toHome();

                        }

                        @Override
                        public void Success(Member t)
                        {
                            // The fetched member is stored globally before navigation, so the next
                            // screen can read it.
                            Application.userMember=t;
                            toHome();
                        }
                    });

                }

            }
        });
    }


    private <T> void toHome()
    {
        // The network reply can arrive after this screen was destroyed; in that case no permission
        // request or navigation happens.
        if (activity.isDestroyed()) return;
        RxPermissions rxPermissions =new RxPermissions(activity);
        rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Subscriber<Boolean>()
                {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onNext(Boolean aBoolean)
                    {
                        // True lets navigation go ahead. False shows a toast asking the user to
                        // allow the permissions in settings, then closes the splash without
                        // opening another screen.
                        if (aBoolean)
                        {
                            // With ads enabled the ad screen comes next, otherwise home. Calling
                            // finish removes the splash from the back stack, so Back does not
                            // return to it.
                            if (Application.AD_ENABLE) {
                                startActivity(AdActivity.class);
                                finish();
                            }else {
                                startActivity(HomeActivity.class);
                                finish();
                            }

                        }else
                        {
                            AndroidUtils.show("请到设置中允许部分权限，否则程序无法运行！");
                            finish();
                        }
                    }
                });


    }



    private void toLogin()
    {
        // Same guard as in toHome: a reply that arrives after the screen is destroyed is dropped.
        if (activity.isDestroyed()) return;

        RxPermissions rxPermissions =new RxPermissions(activity);
        rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Subscriber<Boolean>()
                {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onNext(Boolean aBoolean)
                    {
                        if (aBoolean)
                        {
                            // With ads enabled the ad screen is shown here too, even though the
                            // user is not logged in. Otherwise login opens with the extra "fisrt"
                            // set to "load".
                            if (Application.AD_ENABLE) {
                                startActivity(AdActivity.class);
                                finish();
                            }else {
                                pushActivity(new Intent(LoadActivity.this,LoginActivity.class).putExtra("fisrt", "load"));
                                finish();
                            }

                        }else
                        {
                            AndroidUtils.show("请到设置中允许部分权限，否则程序无法运行！");
                            finish();
                        }
                    }
                });


    }

    @Override
    protected void initOper()
    {

    }







    @Override
    protected int getLay()
    {
        // The layout id is handed to BaseActivity, which inflates it.
        return R.layout.activity_splash;
    }
}
