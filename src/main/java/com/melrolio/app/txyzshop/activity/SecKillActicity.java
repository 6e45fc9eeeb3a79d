/*
 * Shows the flash-sale time slots as pages of a ViewPager under a tab strip of slot titles.
 * initData fetches the slots once. Its onNext builds one SecKillFragment per slot and one title
 * per slot, then attaches the pager adapter and builds the strip over those same lists. The
 * fragments and titles lists must stay the same length and in the same order, because the pager
 * and the strip both read them by position. The activity registers with EventBus in initView and
 * unregisters in onDestroy. A SecKillRefreshEvent replaces the screen with a fresh instance, which
 * fetches the slots again.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.SecKillRefreshEvent;
import com.melrolio.app.txyzshop.fragment.SecKillFragment;
import com.melrolio.app.txyzshop.model.SecKillParentModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 秒杀：每个时间段一个SecKillFragment
 */
public class SecKillActicity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.seckill_lay)
    MagicIndicator seckill_lay;
    @BindView(R.id.sec_kill_viewPager)
    ViewPager sec_kill_viewPager;

    /**
     * Filled only in onNext: page i and title i always describe the same slot.
     */
    List<SecKillFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    /**
     * 不恢复旧的SecKillFragment，数据由initData重新读取
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Because the bundle is dropped before AppCompatActivity sees it, restored view state such
        // as the selected page is lost as well.
        super.onCreate(null);
    }

    @Override
    protected int getLay() {
        return R.layout.activity_sec_kill;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so each instance receives refresh events
        // for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        DataUtils.API_SERVICE.getSecKill()
                .compose(ThreadFromUtils.<SecKillParentModel>defaultSchedulers())
                .subscribe(new Observer<SecKillParentModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears; the pager keeps no adapter and the
                        // strip stays empty.
                        toastL("获取数据失败！");
                    }

                    @Override
                    public void onNext(SecKillParentModel model) {
                        // A null model, null list or empty list returns early, leaving the pager
                        // and strip unset.
                        if (model == null || model.getData() == null || model.getData().size() == 0) {
                            toastL("暂无秒杀活动");
                            return;
                        }
                        List<SecKillParentModel.DataBean> times = model.getData();
                        for (int i = 0; i < times.size(); i++) {
                            SecKillFragment fragment = new SecKillFragment();
                            fragment.currentData = times.get(i);
                            // For example, with three slots the fragments get the next slots 1, 2
                            // and null, so only the last one has no next slot.
                            fragment.nextData = i + 1 < times.size() ? times.get(i + 1) : null;
                            // Only the fragment at index 0 is flagged as the first slot.
                            fragment.isOne = i == 0;
                            fragments.add(fragment);
                            // For example, a time_text of 10 with distance 0 gives "10:00 抢购中";
                            // any nonzero distance gives "10:00 即将开始".
                            titles.add(times.get(i).getTime_text() + ":00 " + (times.get(i).getDistance() == 0 ? "抢购中" : "即将开始"));
                        }
                        // Set after the loop, because both the adapter and the strip read counts
                        // from the filled lists.
                        sec_kill_viewPager.setAdapter(new PageAdapter(fragments));
                        initMagicIndicator();
                    }
                });
    }

    @Override
    protected void initOper() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    /**
     * 某个时间段倒计时结束，重新读取时间轴
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecKillRefresh(SecKillRefreshEvent event) {
        // If several events arrive, isFinishing is true after the first one, so the screen is
        // replaced only once.
        if (!isFinishing()) {
            // The new instance goes through onCreate and fetches the slots again, while this one
            // is finished and unregisters in onDestroy.
            startActivity(SecKillActicity.class);
            finish();
        }
    }

    private void initMagicIndicator() {
        seckill_lay.setBackgroundColor(Color.parseColor("#333333"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, which matches the page count.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colours as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#b5b5b5"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index captured here makes each title select its own page.
                        sec_kill_viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of its title text, not the width of the tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        seckill_lay.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the strip so the highlight follows
        // swipes.
        ViewPagerHelper.bind(seckill_lay, sec_kill_viewPager);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An inner class, so its constructor can reach the activity's support fragment manager.
     */
    class PageAdapter extends FragmentPagerAdapter {
        List<SecKillFragment> fragments;

        public PageAdapter(List<SecKillFragment> fragments) {
            super(getSupportFragmentManager());
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only for positions
            // whose fragment the manager does not already hold.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
