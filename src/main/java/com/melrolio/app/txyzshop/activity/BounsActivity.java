/*
 * Shows the user's coupons in three status tabs, with paging, pull-to-refresh and a count on each
 * tab label. initDatas builds matching arrays of tab labels and underline views, highlights the
 * first underline, fetches the counts, attaches a BounsAdapter over the shared list and loads the
 * first page; initViewOper then wires refresh and tab clicks. Together, page and type decide what
 * loadData fetches, and every tab switch or refresh resets page to 1 and clears the list before
 * reloading. Tapping a coupon opens a goods list for that coupon's id. onDestroy nulls the arrays,
 * list and adapter, and pending callbacks check for null before touching the screen.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.BounsAdapter;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.Bouns;
import com.melrolio.app.txyzshop.model.BounsCount;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BounsActivity extends BaseActivity implements BounsAdapter.OnBonusItemListener{


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.bouns_tv1)
    TextView tv1;
    @BindView(R.id.bouns_tv2)
    TextView tv2;
    @BindView(R.id.bouns_tv3)
    TextView tv3;
    @BindView(R.id.bouns_lv)
    ListView bounsLv;
    @BindView(R.id.bouns_resoufh)
    TwinklingRefreshLayout bounsResoufh;
    @BindView(R.id.bouns_in1)
    View in1;
    @BindView(R.id.bouns_in2)
    View in2;
    @BindView(R.id.bouns_in3)
    View in3;
    @BindView(R.id.nodata_W)
    LinearLayout WLin;
    @BindView(R.id.nodata_Y)
    LinearLayout YLin;
    @BindView(R.id.nodata_G)
    LinearLayout GLin;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    private BounsAdapter adapter;
    /**
     * views, tvs and noDatas are index-aligned: indexes 0, 1 and 2 stand for type 1, 2 and 3.
     */
    private View[] views;
    private TextView[] tvs;
    private LinearLayout[] noDatas;
    /**
     * The adapter holds this list by reference, so it is filled and cleared in place.
     */
    private List<Bouns.DataBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Tab type sent with each request and copied to the adapter: 1 unused, 2 used, 3 expired,
     * matching the labels BounsCount writes; the default 1 matches the first tab highlighted in
     * initDatas.
     */
    private int type = 1;


    @Override
    protected int getLay() {
        return R.layout.bouns_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void onDestroy() {
        unbindDrawables(bounsLv);
        views = null;
        tvs = null;
        noDatas = null;
        list = null;
        adapter = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void initView() {

        init();
    }

    /**
     * 获取优惠卷数量
     */
    private void BounsCount() {
        DataUtils.getBounsCount(new DataUtils.Get<BounsCount>() {
            @Override
            public void Success(BounsCount bounsCount) {
                // The counts may arrive after onDestroy has nulled tvs, in which case nothing is
                // updated.
                if (tvs == null) {
                    return;
                }
                // A zero count leaves the label's layout text unchanged; for example, unused_count
                // 3 sets tvs[0] to "未使用(3)".
                if (bounsCount.getData().getUnused_count() != 0) {//未使用的优惠卷数量
                    tvs[0].setText("未使用(" + bounsCount.getData().getUnused_count() + ")");
                }
                if (bounsCount.getData().getUsed_count() != 0) {//已使用的优惠卷数量
                    tvs[1].setText("已使用(" + bounsCount.getData().getUsed_count() + ")");
                }
                if (bounsCount.getData().getExpired_count() != 0) {//过期的优惠卷数量
                    tvs[2].setText("已过期(" + bounsCount.getData().getExpired_count() + ")");
                }

            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    /**
     * 获取优惠券列表
     */
    private void loadData() {
        // Every request creates its own dialog, which both callbacks dismiss.
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getBounsListData(page, type, new DataUtils.Get<Bouns>() {
            @Override
            public void Success(Bouns bouns) {
                Log.e("TAG", new Gson().toJson(bouns));
                dialog.dismiss();
                if (list == null || adapter == null) {
                    return;
                }
                // New rows are appended, so after a load-more the list holds every page fetched so
                // far for the current type.
                list.addAll(bouns.getData());
                adapter.notifyDataSetChanged();
                // All three empty panels are hidden first, and the one for the current type is
                // shown only if the list is still empty; a type outside 1 to 3 shows none.
                WLin.setVisibility(View.GONE);
                YLin.setVisibility(View.GONE);
                GLin.setVisibility(View.GONE);
                if (list.size() == 0) {
                    switch (type) {
                        case 1:
                            WLin.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            YLin.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            GLin.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
                // Never goes below 1: a failed page 2 goes back to 1, and a failed first page
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                toastL(e.getMessage());
            }
        });
    }

    @OnClick(R.id.back_iv)
    void Click() {
        popActivity();
    }

    protected void init() {

        initDatas();
        initViewOper();
    }

    public void initDatas() {
        views = new View[]{in1, in2, in3};
        tvs = new TextView[]{tv1, tv2, tv3};
        // Only the first underline is highlighted at start, to match type = 1.
        views[0].setBackgroundColor(Color.parseColor("#DA434E"));
        BounsCount();
        noDatas = new LinearLayout[]{WLin, YLin, GLin};
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("优惠券");
        adapter = new BounsAdapter(list, getBaseContext());
        adapter.setOnBonusItemClick(this);
        bounsLv.setAdapter(adapter);
        // The first request uses page 1 and type 1.
        loadData();

    }

    public void initViewOper() {
        //刷新
        bounsResoufh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null) {
                            return;
                        }
                        // The page number advances before the request and is stepped back if the
                        // request fails.
                        page++;
                        loadData();
                        // Closes the load-more indicator as soon as the request starts, not when
                        // its response arrives.
                        bounsResoufh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null) {
                            return;
                        }
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        bounsResoufh.finishRefreshing();
                    }
                }, 500);
            }
        });
        //切换
        for (int i = 0; i < tvs.length; i++) {
            // A final copy of i for the anonymous listener to capture.
            final int finalI = i;
            tvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap walks every tab: the tapped one turns red and sets type to j+1, and
                    // the others turn grey with a transparent underline. Example: tapping tvs[2]
                    // sets type 3, resets page to 1, clears the list and loads expired coupons.
                    for (int j = 0; j < tvs.length; j++) {
                        if (finalI == j) {
                            type = j+1;
                            tvs[j].setTextColor(Color.parseColor("#DA434E"));

                            views[j].setBackgroundColor(Color.parseColor("#DA434E"));
                            page = 1;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            // The adapter gets the new type before loadData, so it already holds
                            // the selected tab's type when the new rows arrive.
                            adapter.type = type;
                            loadData();
                        } else {
                            tvs[j].setTextColor(Color.parseColor("#757575"));

                            views[j].setBackgroundColor(Color.parseColor("#00000000"));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(int bonus_id) {
        // bonus_id is sent as a string extra, so 42 arrives as "42".
        Intent intent = new Intent(this,GoodsListActivity.class);
        intent.putExtra("bonus_id",bonus_id+"");
        startActivity(intent);
    }
}
