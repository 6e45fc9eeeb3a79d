/*
 * Balance screen that shows the member's cash amount above a tabbed pager of MyOrderListFragment
 * pages, each created with a "type" argument of "", "I" or "O". init requests the balance first,
 * then builds the three fragments, the pager adapter and the sliding tabs tied to the pager. Tab
 * titles and the tab count come from the ordertype string array, and each tab position maps onto
 * the fragment list.
 */
package com.melrolio.app.txyzshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.fragment.MyOrderListFragment;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.view.SlidingTabLayout;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.sliding_match)
    SlidingTabLayout sliding_match;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.mtxt_money)
    TextView mtxt_money;
    /**
     * The order of this list is the tab order: index 0 is type "", index 1 is "I" and index 2 is
     * "O".
     */
    private ArrayList<Fragment> fragmentList;


    @Override
    protected void initView() {
        init();
    }

    private void init() {
        // The balance request runs asynchronously, so the text view is filled in after init
        // returns.
        getCashMoney();
        title_tv.setText("我的余额");
        back_iv.setVisibility(View.VISIBLE);
        fragmentList = new ArrayList<>();
        MyOrderListFragment myOrderListFragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "");
        myOrderListFragment.setArguments(bundle);
        MyOrderListFragment myOrderListFragment1 = new MyOrderListFragment();
        Bundle bundle1= new Bundle();
        bundle1.putString("type", "I");
        myOrderListFragment1.setArguments(bundle1);
        MyOrderListFragment myOrderListFragment2 = new MyOrderListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "O");
        myOrderListFragment2.setArguments(bundle2);
        fragmentList.add(myOrderListFragment);
        fragmentList.add(myOrderListFragment1);
        fragmentList.add(myOrderListFragment2);
        view_pager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every fragment alive whichever tab is selected.
        view_pager.setOffscreenPageLimit(2);
        sliding_match.setWidth(120);
        sliding_match.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        sliding_match.setSelectedIndicatorColors(getResources().getColor(R.color.money_color));
        sliding_match.setDistributeEvenly(true);
        // The tab view and indicator settings are applied before setViewPager so the tabs are
        // built with them.
        sliding_match.setViewPager(view_pager);
    }

    /**
     * 进行金额查询
     */
    private void getCashMoney() {
        // Reads the member id from Application.userMember; an error blanks the amount, and a null
        // reply leaves the previous text unchanged.
        DataUtils.getCashMoney(Application.userMember.getData().getMember_id(), new DataUtils.Get<MemberBranceModel>() {
            @Override
            public void Errors(Throwable ex) {
                mtxt_money.setText("");
            }

            @Override
            public void Success(MemberBranceModel data) {
                if (data==null)
                    return;
                // Shows the returned value followed by 元.
                mtxt_money.setText(data.getData()+"元");
            }
        });
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_my_order_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    public void initViewOper() {

    }


    class MyFrageStatePagerAdapter extends CacheFragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Read once when the adapter is built; its length decides how many tabs exist.
         */
        private final String[] TITLES = getResources().getStringArray(R.array.ordertype);

        private int currenttab = 0;

        @Override
        protected Fragment createItem(int position) {
            // The position is wrapped onto the three fragments, so position 4 maps to index 1 if
            // the title array has more than three entries.
            int index = position % 3;
            return fragmentList.get(index);
        }


        @Override
        public CharSequence getPageTitle(int position) {


            return TITLES[position];
        }

        @Override
        public int getCount() {

            return TITLES.length;
        }

    }
}
