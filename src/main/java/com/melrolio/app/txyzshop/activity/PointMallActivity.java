/*
 * Points mall screen. It fetches the category list, creates one PointMallFragment per category
 * with its catid set, and pages them in a ViewPager through PageAdapter. A MagicIndicator tab
 * strip is labelled from titles. fragments and titles are filled together in onNext, so index i of
 * each comes from the same category. An error or an empty reply only shows the noData text. The
 * category subscription is held so onDestroy can cancel it.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.fragment.PointMallFragment;
import com.melrolio.app.txyzshop.model.PointMallCatModel;
import com.melrolio.app.txyzshop.model.RestfulShell;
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

import rx.Observer;
import rx.Subscription;

/**
 * 积分商城
 */
public class PointMallActivity extends BaseActivity {
    /**
     * Parallel to titles; the pager adapter and the tab strip index them by the same position.
     */
    List<PointMallFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.back)
    ImageView backIv;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.point_mall_viewPager)
    ViewPager point_mall_viewPager;
    @BindView(R.id.point_tab_layout)
    MagicIndicator point_tab_layout;

    /**
     * Kept so onDestroy can unsubscribe, which stops onNext from touching views after the activity
     * is gone.
     */
    private Subscription pointMallCatSubscription;

    /**
     * 不恢复旧的PointMallFragment，分类由initData重新读取
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null so the fragment manager does not recreate old fragments. catid is set as a
        // plain field rather than through arguments, so a recreated fragment would lack it.
        super.onCreate(null);
    }

    @Override
    protected int getLay() {
        return R.layout.integral_mall_lay;
    }

    @Override
    protected void onDestroy() {
        if (pointMallCatSubscription != null) {
            pointMallCatSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // compose applies the app's shared scheduler setup before subscribing.
        pointMallCatSubscription = DataUtils.API_SERVICE.getPointMallCat()
                .compose(ThreadFromUtils.<RestfulShell<List<PointMallCatModel>>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<List<PointMallCatModel>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no adapter is set, so the pager stays empty under the noData
                        // text.
                        noData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(RestfulShell<List<PointMallCatModel>> listRestfulShell) {
                        // A null shell or an empty category list both end in the empty state.
                        if (listRestfulShell == null || listRestfulShell.getData().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            for (PointMallCatModel model : listRestfulShell.getData()) {
                                PointMallFragment fragment = new PointMallFragment();
                                // The category id is assigned directly on the new instance before
                                // the pager can show it.
                                fragment.catid = model.getCategory_id();
                                fragments.add(fragment);
                                titles.add(model.getName());
                            }
                            // The adapter is created only after both lists are filled, since
                            // getCount reads fragments.size().
                            PageAdapter adapter = new PageAdapter(fragments);
                            point_mall_viewPager.setAdapter(adapter);
                            // Built after the lists are filled, because the navigator's getCount
                            // and getTitleView read titles.
                            initMagicIndicator();
                        }
                    }
                });
    }

    @Override
    protected void initOper() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
    }

    /**
     * Inner class so it can call the activity's getSupportFragmentManager. FragmentPagerAdapter
     * detaches pages rather than removing them, so every category fragment stays held.
     */
    class PageAdapter extends FragmentPagerAdapter {
        List<PointMallFragment> fragments;

        public PageAdapter(List<PointMallFragment> fragments) {
            super(getSupportFragmentManager());
            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void initMagicIndicator() {
        // Dark strip background, with grey normal titles, white selected titles and a white
        // indicator line below.
        point_tab_layout.setBackgroundColor(Color.parseColor("#333333"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#b5b5b5"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        point_mall_viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the indicator line as wide as the title text instead of
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        point_tab_layout.setNavigator(commonNavigator);
        // Links the indicator to the pager so swipes move the tab highlight; taps are handled by
        // the title listeners above.
        ViewPagerHelper.bind(point_tab_layout, point_mall_viewPager);
    }
}
