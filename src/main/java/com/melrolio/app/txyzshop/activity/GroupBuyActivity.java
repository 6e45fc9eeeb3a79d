/*
 * Shows group-buy categories as swipeable pages with a tab strip above them. initData requests the
 * category list. On a non-empty result it makes one GroupBuyFragment per category, tagged with
 * that category's catid, and records its name in the same position. It then installs the pager
 * adapter and builds the tab indicator from those names. A failed request or an empty list shows
 * the noData message instead. The pending request is cancelled in onDestroy.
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
import com.melrolio.app.txyzshop.fragment.GroupBuyFragment;
import com.melrolio.app.txyzshop.model.GroupBuyCatModel;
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

public class GroupBuyActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView backIv;
    @BindView(R.id.point_tab_layout)
    MagicIndicator point_tab_layout;
    @BindView(R.id.point_mall_viewPager)
    ViewPager point_mall_viewPager;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.imageViewType)
    ImageView imageViewType;
    /**
     * Parallel to titles: index i in both lists describes the same category. The pager reads this
     * list and the tab strip reads titles.
     */
    List<GroupBuyFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Kept so the request can be unsubscribed when the activity is destroyed.
     */
    private Subscription groupBuyCatSubscription;

    /**
     * 不恢复旧的GroupBuyFragment，分类由initData重新读取
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null also means nothing from the saved bundle reaches the base class's own
        // restore logic.
        super.onCreate(null);
    }

    @Override
    protected void initView() {
        imageViewType.setImageResource(R.drawable.icon_groupbuy);
    }

    @Override
    protected void initData() {
        // The response arrives in the Observer below, and the returned Subscription is stored for
        // onDestroy.
        groupBuyCatSubscription = DataUtils.API_SERVICE.getGroupBuyCat()
                .compose(ThreadFromUtils.<GroupBuyCatModel>defaultSchedulers())
                .subscribe(new Observer<GroupBuyCatModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error only the empty message appears; the pager never gets an
                        // adapter and the tabs are never built.
                        noData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(GroupBuyCatModel groupBuyCatModel) {
                        // A null model and a zero-length category list are both treated as having
                        // no data.
                        if (groupBuyCatModel == null || groupBuyCatModel.getData().size() == 0){
                            noData.setVisibility(View.VISIBLE);
                        }else {
                            noData.setVisibility(View.GONE);
                            // Example: categories "A" (catid 3) and "B" (catid 7) yield fragments
                            // [3, 7] and titles ["A", "B"], so tab 0 reads "A" and shows the
                            // catid-3 fragment.
                            for (GroupBuyCatModel.DataBean dataBean : groupBuyCatModel.getData()) {
                                GroupBuyFragment groupBuyFragment = new GroupBuyFragment();
                                // The category id is set directly on the new fragment before any
                                // fragment manager sees it.
                                groupBuyFragment.catid=dataBean.getCatid();
                                fragments.add(groupBuyFragment);
                                titles.add(dataBean.getCat_name());
                            }
                            PageAdapter pageAdapter = new PageAdapter(fragments);
                            point_mall_viewPager.setAdapter(pageAdapter);
                            // Runs after the adapter is set, because the navigator takes its count
                            // from titles, which is only complete at this point.
                            initMagicIndicator();
                        }
                    }
                });
    }

    @Override
    protected void initOper() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    private void initMagicIndicator() {
        // Dark strip background: unselected titles are grey, the selected title and the underline
        // are white.
        point_tab_layout.setBackgroundColor(Color.parseColor("#333333"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colours as the pager
                // scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#b5b5b5"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titles.get(index));

                // Tapping a tab jumps the pager to the page with the same index, so titles and
                // fragments must stay aligned.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        point_mall_viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of the title's content rather than the whole tab
                // cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        point_tab_layout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the tabs follow
        // swipes.
        ViewPagerHelper.bind(point_tab_layout, point_mall_viewPager);
    }

    @Override
    protected int getLay() {
        return R.layout.integral_mall_lay;
    }

    @Override
    protected void onDestroy() {
        // Stays null if initData never ran, hence the check.
        if (groupBuyCatSubscription != null) {
            groupBuyCatSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Serves pages straight from the activity's fragment list by position. The page count is that
     * list's size.
     */
    class PageAdapter extends FragmentPagerAdapter {
        List<GroupBuyFragment> fragments;
        public PageAdapter(List<GroupBuyFragment> fragments) {
            // Uses the activity's support fragment manager, which keeps the page fragments.
            super(getSupportFragmentManager());
            this.fragments = fragments;
        }
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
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

}
