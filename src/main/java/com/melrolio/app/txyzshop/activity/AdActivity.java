/*
 * Runs a full-screen splash ad before the home screen. init starts an asynchronous ad fetch, and
 * the size of the result list picks a layout. The single-image layout starts a countdown once its
 * image loads or fails, while the pager layout waits for a click. Every path ends in HomeActivity:
 * the end of the countdown, a skip button, a fetch error, or a tap on the ad. A tap first stores
 * the selected AdModel in Application under "Ad_Flag". timer is shared by the countdown and the
 * click handlers, so a click can stop the countdown from navigating a second time.
 */
package com.melrolio.app.txyzshop.activity;

import am.widget.tagtabstrip.TagTabStrip;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.AdModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class AdActivity extends BaseActivity {

    @BindView(R.id.galleryIndex_tv)
    TextView textView;

    @BindView(R.id.skip_button)
    Button skip_button;

    @BindView(R.id.skip_button2)
    Button skip_button2;

    @BindView(R.id.ad_imageview)
    ImageView imageView;

    @BindView(R.id.toGo)
    TextView toGo;

    @BindView(R.id.AdViewPagerInc)
    TagTabStrip tagTabStrip;

    @BindView(R.id.AdViewPager)
    ViewPager viewPager;

    @BindView(R.id.SingleAD)
    LinearLayout SingleAd;

    @BindView(R.id.DoubleAd)
    LinearLayout DoubleAd;

    /**
     * Countdown start value: the label shows 3, 2, 1, 0 and then the screen moves on, about three
     * seconds after the image settles.
     */
    private final int TIME_SECOND = 3;
    /**
     * Self reference used by skip, which is called from the Timer thread and from the fetch
     * callback.
     */
    private AdActivity adActivity;
    private Timer timer;
    /**
     * Ads by index, parallel to imageViews; both stay null until the fetch succeeds and are nulled
     * again in onDestroy.
     */
    private ArrayList<AdModel> datas;
    private ArrayList<View> imageViews;
    /**
     * The ad passed on when the user taps through; starts at index 0 and, in the pager layout,
     * follows the selected page.
     */
    private AdModel selectAd;

    @Override
    protected int getLay() {
        return R.layout.ad_act_lay;
    }

    @Override
    protected void initView() {
        init();
    }
    /**
     * Multi-ad layout: shows the pager, hides the single image, and navigates only on a click,
     * because no countdown is started here.
     */
    private void initAds() {
        selectAd = datas.get(0);
        SingleAd.setVisibility(View.GONE);
        DoubleAd.setVisibility(View.VISIBLE);
        // Tapping through hands the currently selected ad to HomeActivity through Application
        // under "Ad_Flag".
        toGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.show("正在跳转！");
                Application.put("Ad_Flag", selectAd);//用于广告跳转
                startActivity(new Intent(AdActivity.this.getBaseContext(), HomeActivity.class));
                AdActivity.this.finish();
                AdActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        skip_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdActivity.this.getBaseContext(), HomeActivity.class));
                AdActivity.this.finish();
                AdActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Pages are the views inflated in initDatas, one per ad, so position indexes both
        // imageViews and datas.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(imageViews.get(position));
            }
            //创建布局
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The image is loaded with Glide each time a page is created, and image_error is
                // shown if the load fails.
                ImageView imageView = (ImageView) imageViews.get(position).findViewById(R.id.image);
                Glide.with(AdActivity.this.getBaseContext()).load(datas.get(position).getData().getAtturl()).fitCenter().error(R.drawable.image_error).into(imageView);
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tagTabStrip.bindViewPager(viewPager);
        // Keeps selectAd in step with the visible page, so toGo sends the ad the user is looking
        // at.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectAd = datas.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Single-ad layout: the countdown starts only from the Glide listener below, once the image
     * has loaded or failed.
     */
    private void initSingleAd() {
        selectAd = datas.get(0);
        SingleAd.setVisibility(View.VISIBLE);
        DoubleAd.setVisibility(View.GONE);
        skip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops the pending countdown from calling skip and starting
                // HomeActivity a second time.
                if (timer != null) {
                    timer.cancel();
                }
                startActivity(new Intent(AdActivity.this.getBaseContext(), HomeActivity.class));
                AdActivity.this.finish();
                AdActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.show("正在跳转！");
                if (timer != null) {
                    timer.cancel();
                }
                //跳转处理
                Application.put("Ad_Flag", selectAd);//用于广告跳转
                startActivity(new Intent(AdActivity.this.getBaseContext(), HomeActivity.class));
                AdActivity.this.finish();
                AdActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Both callbacks return false, so Glide still puts the image or the error drawable into
        // the view itself; in either case the countdown begins.
        Glide.with(this).load(datas.get(0).getData().getAtturl()).fitCenter().error(R.drawable.image_error).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                startTimer();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                startTimer();
                return false;
            }
        }).into(imageView);
    }
    /**
     * Goes through runOnUiThread because it is called from the Timer's background thread as well
     * as from the fetch error callback.
     */
    private void skip() {//跳到主界面
        adActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {//跳到主界面
                AdActivity.this.startActivity(HomeActivity.class);
                AdActivity.this.finish();
                AdActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }
    /**
     * The Handler binds to the looper of the thread that calls startTimer, so label updates posted
     * from the TimerTask's background thread run there.
     */
    private void startTimer() {//启动定时器
        Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                textView.setText(msg.what + "");
            }
        };
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            int i = TIME_SECOND;

            @Override
            public void run() {
                Message message = new Message();
                // Post-decrement: the runs send 3, 2, 1, 0. After the fourth run i is -1, so the
                // task cancels itself and calls skip.
                message.what = i--;
                timerHandler.sendMessage(message);
                if (i < 0) {
                    this.cancel();
                    skip();
                }
            }
        };
        // First run after 1 ms, then every 1000 ms, so the four ticks span about three seconds.
        timer.schedule(timerTask, 1, 1000);
    }

    /**
     * FLAG_FULLSCREEN hides the status bar while the ad shows. initDatas only starts the request,
     * so the layout is chosen later, in its callback.
     */
    protected void init() {
        adActivity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initDatas();
        initViewOper();
    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initData() {

    }

    public void initDatas() {
        // The result arrives in Success or Errors; an error goes straight to the home screen.
        DataUtils.getAdData(1, new DataUtils.Get<AdModel>() {
            @Override
            public void Success(AdModel data) {
                // The one returned AdModel is wrapped in a list and one ad_item view is inflated
                // for it, so the size is 1 and initSingleAd is chosen.
                imageViews = new ArrayList<>();
                datas = new ArrayList<AdModel>();
                datas.add(data);
                for (int i = 0; i < datas.size(); i++) {
                    imageViews.add(View.inflate(AdActivity.this.getBaseContext(), R.layout.ad_item, null));
                }
                if (datas.size() > 1) {
                    initAds();
                } else {
                    initSingleAd();
                }
            }

            @Override
            public void Errors(Throwable e) {
                skip();
            }
        });
    }

    public void initViewOper() {
    }

    /**
     * Cancels any running countdown so skip cannot fire after the activity is gone, then releases
     * the pager's drawables and the ad lists before the base cleanup.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        unbindDrawables(viewPager);
        datas = null;
        imageViews = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
