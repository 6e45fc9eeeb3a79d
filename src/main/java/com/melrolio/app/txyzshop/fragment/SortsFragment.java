/*
 * Runs a two-pane category browser. The left list holds top-level categories with a brand entry
 * inserted at index 0. The right list shows either brand data (PpSorts, mode "pp") or the children
 * of the chosen category (SortSun, mode "nopp"). init casts the host, registers with EventBus and
 * loads both lists: cached copies from ACache under "sortData" and "sortPpData" are used when
 * offline, and a fresh category request is always made. Left clicks fetch the matching right-pane
 * data, and sticky events either open GoodsListActivity through showGoodsList or switch the right
 * pane back to brands.
 */
package com.melrolio.app.txyzshop.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.GoodsListActivity;
import com.melrolio.app.txyzshop.activity.HomeActivity;
import com.melrolio.app.txyzshop.activity.SearchActivity;
import com.melrolio.app.txyzshop.adapter.SortsLeftAdapter;
import com.melrolio.app.txyzshop.adapter.SortsRightAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.GoToSortsLeftEvent;
import com.melrolio.app.txyzshop.event.GoodListEvent;
import com.melrolio.app.txyzshop.model.PpSorts;
import com.melrolio.app.txyzshop.model.SortSun;
import com.melrolio.app.txyzshop.model.Sorts;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.ACache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类请求数据的过程：
 * step1:前往首页便会请求分类的左边数据，包含品牌
 * step2:当显示右边分类的时候会分两种情况：
 * 1.分类如果是请求品牌，包含品牌的那个值将会为0，那么就会请求品牌数据，然后显示
 * 2.分类不是请求的品牌，那么就会请求分类数据，然后显示
 */

public class SortsFragment extends BaseFragment {

    @BindView(R.id.sorts_frag_left)
    ListView left;
    @BindView(R.id.sorts_frag_reght)
    ListView right;
    @BindView(R.id.radio_flag1)
    ImageView radio_flag;
    @BindView(R.id.sorts_frag_sorch)
    RelativeLayout sorch;
    /**
     * Set in init. The host must be a HomeActivity, or the cast there throws ClassCastException.
     */
    private HomeActivity activity;
    /**
     * Kept so a left click at position n can read the cat_id of the same list entry; index 0 is
     * the inserted brand entry.
     */
    private Sorts sorts;
    private ACache aCache;
    private SortsLeftAdapter leftAdapter;
    private SortsRightAdapter rightAdapter;
    @BindView(R.id.noNet)
    LinearLayout noNet;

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

    @Override
    public View initLayout(LayoutInflater inflater) {

        return inflater.inflate(R.layout.sorts_frag, null);
    }

    @Override
    public void destroy() {

    }

    //注册事件并先请求分类数据
    public void init() {
        activity = ((HomeActivity) getActivity());
        // Registering makes the two @Subscribe methods live, and sticky events posted earlier are
        // delivered right away.
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();


    }

    public void initDatas() {
        aCache = ACache.get(getContext());
        // Read once up front and captured by the callbacks below. When present, it also spares the
        // brand request at the end.
        final PpSorts mPpSorts = (PpSorts) aCache.getAsObject("sortPpData");
        if (!Application.is_NetOpen) {
            Sorts mSorts = (Sorts) aCache.getAsObject("sortData");
            dismisstxyzshopLoad();
            // When offline with no cached categories, the lists stay as they are until the fresh
            // request below fills them.
            if (mSorts != null) {
                sorts = mSorts;
                leftAdapter = new SortsLeftAdapter(mSorts, activity);
                left.setAdapter(leftAdapter);
                if (mPpSorts != null) {
                    noNet.setVisibility(View.GONE);
                    aCache.put("sortPpData", mPpSorts);
                    // The adapter is built on first use and refreshed afterwards, because the
                    // category and brand callbacks can finish in either order and either one may
                    // build it.
                    if (rightAdapter != null) {
                        rightAdapter.refreshFisrt(mPpSorts, "pp");
                    } else {
                        rightAdapter = new SortsRightAdapter(null, mPpSorts, this.getActivity(), "pp");
                        right.setAdapter(rightAdapter);
                    }
                } else {
                    noNet.setVisibility(View.VISIBLE);
                }
                dismisstxyzshopLoad();
                aCache.put("sortData", mSorts);
            }
        }

        // Runs whether or not the network flag is set. A failed request shows the no-network view.
        DataUtils.getSortsData(new DataUtils.Get<Sorts>() {
            @Override
            public void Success(Sorts mSorts) {

                noNet.setVisibility(View.GONE);
                // The brand entry is a DataBean with only a name. Added at index 0, it makes left
                // position 0 mean brands, while every other position lines up with its own
                // category.
                Sorts.DataBean dataBean = new Sorts.DataBean();
                dataBean.setName("品牌");
                mSorts.getData().add(0, dataBean);

                sorts = mSorts;
                leftAdapter = new SortsLeftAdapter(mSorts, getContext());
                left.setAdapter(leftAdapter);
                if (mPpSorts != null) {
                    noNet.setVisibility(View.GONE);
                    aCache.put("sortPpData", mPpSorts);
                    if (rightAdapter != null) {
                        rightAdapter.refreshFisrt(mPpSorts, "pp");
                    } else {
                        rightAdapter = new SortsRightAdapter(null, mPpSorts, SortsFragment.this.getActivity(), "pp");
                        right.setAdapter(rightAdapter);
                    }
                } else {
                    noNet.setVisibility(View.VISIBLE);
                }
                // Highlights the brand entry, whose data the right pane shows by default.
                leftAdapter.setSelection(0);

                // Cached after the insert, so the offline path above reads a list that already
                // starts with the brand entry and does not insert it again.
                aCache.put("sortData", mSorts);
            }

            @Override
            public void Errors(Throwable e) {
                noNet.setVisibility(View.VISIBLE);
                dismisstxyzshopLoad();
            }
        });
        // Brand data is requested only when none was cached; otherwise the category callback above
        // shows the cached copy.
        if (mPpSorts == null){
            DataUtils.getPpSortsData(new DataUtils.Get<PpSorts>() {
                @Override
                public void Errors(Throwable e) {
                    noNet.setVisibility(View.VISIBLE);
                    Log.d("pjb", "=============================================3");
                }

                @Override
                public void Success(PpSorts ppSorts) {
                    aCache.put("sortPpData", ppSorts);
                    Log.d("pjb", "=============================================4");
                    noNet.setVisibility(View.GONE);
                    if (rightAdapter != null) {
                        rightAdapter.refreshFisrt(ppSorts, "pp");
                    } else {
                        rightAdapter = new SortsRightAdapter(null, ppSorts, getContext(), "pp");
                        right.setAdapter(rightAdapter);
                    }
                }
            });
        }

    }

    @OnClick({R.id.keyword_tv})
    void toSearch() {
        startActivity(SearchActivity.class);
    }

    public void initViewOper() {
        Log.d("pjb", "=============================================--");
        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                showtxyzshopLoad();
                //如果是position为0的也就是品牌，那么点击后就请求品牌相关数据
                if (position == 0) {
                    DataUtils.getPpSortsData(new DataUtils.Get<PpSorts>() {
                        @Override
                        public void Errors(Throwable e) {
                            noNet.setVisibility(View.VISIBLE);
                            dismisstxyzshopLoad();
                        }

                        @Override
                        public void Success(PpSorts ppSorts) {
                            aCache.put("sortPpData", ppSorts);
                            dismisstxyzshopLoad();
                            noNet.setVisibility(View.GONE);
                            //如果品牌适配器以及存在，那么就直接刷新数据就行
                            if (rightAdapter != null) {
                                rightAdapter.refreshFisrt(ppSorts, "pp");
                            } else {//如果还没有存在右边分类的适配器，那么就新建适配器
                                rightAdapter = new SortsRightAdapter(null, ppSorts, getContext(), "pp");
                                right.setAdapter(rightAdapter);
                            }
                            // Moves the right list to its first row. The left highlight moves only
                            // after the data arrives, so a failed request leaves the previous
                            // highlight in place.
                            right.setSelection(0);
                            leftAdapter.setSelection(position);
                            //头部位置停留
                            left.smoothScrollBy(left.getTop(), 700);

                        }
                    });
                } else {//如果positon不是0，也就是不是品牌，那么就请求品牌以外的分类数据
                    // position indexes the same list the adapter shows, so position 3 requests the
                    // children of sorts entry 3. sorts must already be loaded before a click.
                    DataUtils.getSortSun(sorts.getData().get(position).getCat_id(), new DataUtils.Get<SortSun>() {
                        @Override
                        public void Errors(Throwable e) {
                            noNet.setVisibility(View.VISIBLE);
                            dismisstxyzshopLoad();
                        }

                        @Override
                        public void Success(SortSun sun) {
                            dismisstxyzshopLoad();
                            noNet.setVisibility(View.GONE);
                            if (rightAdapter != null) {
                                // Switches the existing adapter to subcategory mode instead of
                                // building a new one, so one adapter instance serves both modes.
                                rightAdapter.setData(sun.getData(), "nopp");
                            } else {
                                rightAdapter = new SortsRightAdapter(sun.getData(), null, getContext(), "nopp");
                                right.setAdapter(rightAdapter);
                            }
                            right.setSelection(0);
                            leftAdapter.setSelection(position);
                            //头部位置停留
                            left.smoothScrollBy(left.getTop(), 700);
                        }
                    });
                }
            }

        });

    }

    //跳转到商品列表页传递参数
    public void showGoodsList(String cat, String cat_name, String ismy_pp) {
        // Before the activity starts, the values are put into Application's store under
        // "goodlist_data" as a three-element array: id, name, flag.
        Application.put("goodlist_data", new String[]{cat, cat_name, ismy_pp});
        startActivity(GoodsListActivity.class);
    }

    /**
     * Sticky, so an event posted before registration still arrives. Delivery is on the main
     * thread, where starting an activity happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void toGoodListEvnet(GoodListEvent goodListEvent) {
        Log.e("goodscad", goodListEvent.getName());
        // Types "1" and "2" both open the goods list and pass the type on as the ismy_pp flag; any
        // other type is ignored.
        if (goodListEvent.getType().equals("1")) {
            showGoodsList(goodListEvent.getCid() + "", goodListEvent.getName(), "1");
        } else if (goodListEvent.getType().equals("2")) {
            showGoodsList(goodListEvent.getCid() + "", goodListEvent.getName(), "2");
            Log.d("pjb", "品牌点击===========================");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    //跳转到品牌的时候显示
    public void goToPp(GoToSortsLeftEvent goToSortsLeftEvent) {

        // Always refetches brand data instead of using the cache. It then shows the data from the
        // top with the brand entry highlighted, as a left click on position 0 does.
        DataUtils.getPpSortsData(new DataUtils.Get<PpSorts>() {
            @Override
            public void Errors(Throwable e) {
                noNet.setVisibility(View.VISIBLE);
                dismisstxyzshopLoad();
            }

            @Override
            public void Success(PpSorts ppSorts) {
                aCache.put("sortPpData", ppSorts);
                dismisstxyzshopLoad();
                noNet.setVisibility(View.GONE);
                if (rightAdapter != null) {
                    rightAdapter.refreshFisrt(ppSorts, "pp");
                } else {
                    rightAdapter = new SortsRightAdapter(null, ppSorts, getContext(), "pp");
                    right.setAdapter(rightAdapter);
                }
                right.setSelection(0);
                //头部位置停留
                leftAdapter.setSelection(0);
                left.smoothScrollBy(left.getTop(), 700);

            }
        });
    }
}
