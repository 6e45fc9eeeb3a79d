/*
 * Shows one store's goods in a RecyclerView that can switch between a list and a two-column grid,
 * with six sort headers plus pull-to-refresh and load-more paging. initView calls init, which
 * fills the layouts array with the two layout managers, builds the header arrays, wires the
 * listeners, creates the adapter and starts the first fetch. Sorting, both refresh callbacks and
 * the first load all go through loadData. loadData builds its request from the shared page,
 * sortKey and sort fields and appends the result to data. onDestroyView nulls this shared state,
 * and init rebuilds it when it finds layouts null.
 */
package com.melrolio.app.txyzshop.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.ShopActivity;
import com.melrolio.app.txyzshop.adapter.GoodsListAdapter;
import com.melrolio.app.txyzshop.adapter.StoreGoodsListAdapter;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.model.StoreGoodsList;
import com.melrolio.app.txyzshop.model.StoreSearchModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreAllFragment extends BaseFragment {
    @BindView(R.id.bug_tv)
    TextView bugTv;
    @BindView(R.id.buy_rl)
    RelativeLayout buyRl;
    @BindView(R.id.def_rl)
    RelativeLayout defRl;
    @BindView(R.id.def_tv)
    TextView defTv;
    @BindView(R.id.love_rl)
    RelativeLayout loveRl;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.new_rl)
    RelativeLayout newRl;
    @BindView(R.id.new_tv)
    TextView newTv;
    @BindView(R.id.noData_tv)
    TextView noDataTv;
    @BindView(R.id.per_rl)
    RelativeLayout perRl;
    @BindView(R.id.per_tv)
    TextView perTv;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_iv)
    ImageView priceIv;
    @BindView(R.id.price_rl)
    RelativeLayout priceRl;
    @BindView(R.id.store_goodlist_recycle)
    RecyclerView storeGoodlistRecycle;
    @BindView(R.id.store_goodlist_refresh)
    TwinklingRefreshLayout storeGoodlistRefresh;
    @BindView(R.id.store_lay)
    ImageView storeLay;

    /**
     * Header containers in the same order as tvs; a header's index becomes sortKey and is sent as
     * the request key, with index 2 being price.
     */
    private RelativeLayout[] Items;
    private TextView[] tvs;
    /**
     * The adapter is built over this same list, so every clear or addAll must be followed by
     * notifyDataSetChanged.
     */
    private List<StoreGoodsList.DataBean> data = new ArrayList<>();
    private StoreGoodsListAdapter adapter;
    private GridLayoutManager girdlay = new GridLayoutManager(getActivity(), 2);
    /**
     * Kept in step with layFlag: true pairs with layFlag 0 (linear manager), false with layFlag 1
     * (grid manager).
     */
    private boolean isLinearLayout = true;
    private int lastPosition = 0;
    private int layFlag = 0;
    private RecyclerView.LayoutManager[] layouts = new RecyclerView.LayoutManager[2];
    private LinearLayoutManager linearLay = new LinearLayoutManager(getActivity());
    private ShopActivity activity;
    /**
     * One-based page number: load-more increments it, refresh and sorting reset it to 1, and a
     * failed load above page 1 steps it back.
     */
    private int page = 1;
    private String sort = "desc";
    private int sortKey = 0;
    /**
     * Runs the 500 ms delayed refresh and load-more work; its pending callbacks are dropped in
     * onDestroyView.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        init();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_all_frag, null);

    }


    /**
     * 排序功能
     *
     * @param key 排序项下标，与 Items 中的顺序一致，2 为价格
     */
    private void Sorts(int key) {
        // Resetting the page and emptying the list first makes the new order start again from the
        // first page instead of being appended to the old results.
        page = 1;
        sortKey = key;
        data.clear();
        adapter.notifyDataSetChanged();
        // The price header toggles the order on each tap: from the initial "desc" the first tap
        // sends "asc" with the down icon, and the next tap sends "desc" with the up icon.
        if (key == 2) {
            if (sort.equals("desc")) {
                sort = "asc";
                priceIv.setImageResource(R.drawable.sort_price_down);
                tvs[2].setTextColor(getResources().getColor(R.color.red));
            } else {
                sort = "desc";
                priceIv.setImageResource(R.drawable.sort_price_up);
                tvs[2].setTextColor(getResources().getColor(R.color.red));
            }

            for (int i = 0; i < tvs.length; i++) {
                if (i == key) {
                    continue;
                } else {
                    tvs[i].setTextColor(getResources().getColor(R.color.light));
                }
            }
            loadData();
            return;
        }
        // Any other header always resets the order to "desc", highlights only itself and puts the
        // neutral icon back on the price header.
        for (int i = 0; i < tvs.length; i++) {
            if (key == i) {
                sort = "desc";
                tvs[i].setTextColor(getResources().getColor(R.color.red));
            } else {
                tvs[i].setTextColor(getResources().getColor(R.color.light));
            }
            priceIv.setImageResource(R.drawable.sort_price_normal);
        }
        loadData();
    }

    private void initItem() {
        for (int i = 0; i < Items.length; i++) {
            // Copied into a local that does not change, so the anonymous listener captures this
            // header's index rather than the loop counter.
            int finalI = i;
            Items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Sorts(finalI);
                }
            });
        }
    }

    //上拉加载 下拉刷新
    private void initRefeuh() {
        storeGoodlistRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                        // This runs as soon as loadData returns and does not wait for the Success
                        // or Errors callback.
                        storeGoodlistRefresh.finishLoadmore();//加载完成
                    }
                }, 500);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 and clearing the list makes the reload replace the
                        // content instead of appending to it.
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        storeGoodlistRefresh.finishRefreshing();//刷新完成
                    }
                }, 500);
                super.onRefresh(refreshLayout);
            }
        });
    }

    private void loadData() {
        // The loading indicator is dismissed in both Errors and Success, except when Success
        // returns early.
        showtxyzshopLoad();
        StoreSearchModel model = new StoreSearchModel();
        model.setKey(sortKey);
        model.setOrder(sort);
        model.setPage(page);
        model.setStoreid(activity.storeid);
        DataUtils.getStoreGoodsList(model, new DataUtils.Get<StoreGoodsList>() {
            @Override
            public void Errors(Throwable e) {
                // Steps the page back so the next load-more asks for the same page again; for
                // example, a failure on page 3 leaves page at 2 and the next pull requests 3. A
                // failed first page stays at 1.
                if (page > 1) {
                    page--;
                }
                dismisstxyzshopLoad();
                toastL(e.getMessage());
            }

            @Override
            public void Success(StoreGoodsList storeGoodsList) {
                // onDestroyView nulls data and adapter, so a response that arrives after the view
                // is gone is dropped here.
                if (data == null || adapter == null) {
                    return;
                }
                data.addAll(storeGoodsList.getData());
                adapter.notifyDataSetChanged();
                dismisstxyzshopLoad();
            }
        });
    }


    private void setLay() {
        // Records the first visible item. setImageLay only calls this when data is not empty,
        // because getChildAt(0) needs a child to exist.
        lastPosition = storeGoodlistRecycle.getLayoutManager().getPosition(storeGoodlistRecycle.getLayoutManager().getChildAt(0));
        if (isLinearLayout) {
            layFlag = 1;
            storeLay.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_list));
            // The incoming manager is scrolled before it is attached, so the same item stays in
            // view; for example, if item 8 is at the top of the list, the grid opens at item 8.
            girdlay.scrollToPosition(lastPosition);
            // The adapter type follows the layout: 1 for the grid and 0 for the list, and
            // notifyDataSetChanged makes it rebind its rows.
            adapter.setType(1);
            storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
            adapter.notifyDataSetChanged();
            isLinearLayout = false;
        } else {
            layFlag = 0;
            storeLay.setImageDrawable(getResources().getDrawable(R.drawable.good_list_grid));
            linearLay.scrollToPosition(lastPosition);
            adapter.setType(0);
            storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
            adapter.notifyDataSetChanged();
            isLinearLayout = true;
        }
    }

    public void init() {
        activity = (ShopActivity) getActivity();
        // layouts is only null after onDestroyView, so a re-created view gets a fresh list, fresh
        // layout managers and page 1, while sortKey and sort keep their last values.
        if (layouts == null) {
            data = new ArrayList<>();
            girdlay = new GridLayoutManager(getActivity(), 2);
            linearLay = new LinearLayoutManager(getActivity());
            layouts = new RecyclerView.LayoutManager[2];
            layFlag = 0;
            isLinearLayout = true;
            page = 1;
        }
        // Index 0 holds the linear manager and index 1 the grid, matching the values of layFlag.
        layouts[0] = linearLay;
        layouts[1] = girdlay;
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // Both arrays must keep this order, because Sorts uses the same index to pick the text
        // colour and the request key.
        Items = new RelativeLayout[]{defRl, newRl, priceRl, buyRl, loveRl, perRl};
        tvs = new TextView[]{defTv, newTv, price, bugTv, loveTv, perTv};
    }

    public void initViewOper() {
        initItem();
        initRefeuh();//下拉刷新以及上拉加载
        storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
        adapter = new StoreGoodsListAdapter(getActivity(), data);
        adapter.setType(0);
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                // The clicked position arrives as a String and is parsed into an index into data.
                ActivityUtils.gotoGoodDetailActivity(getActivity(), data.get(Integer.valueOf(position)).getGoods_id());
            }
        });
        storeGoodlistRecycle.setAdapter(adapter);
        StoreSearchModel model = new StoreSearchModel();
        model.setStoreid(activity.storeid);
        model.setKey(sortKey);
        model.setOrder(sort);
        model.setPage(page);
        loadData();
    }


    @Override
    public void onDestroyView() {//清空所有的数据
        // Removing pending callbacks keeps a delayed refresh or load-more from running against the
        // fields nulled below. Nulling layouts is what makes a later init rebuild the state.
        unbindDrawables(storeGoodlistRecycle);
        handler.removeCallbacksAndMessages(null);
        Items = null;
        tvs = null;
        data = null;
        adapter = null;
        activity = null;
        girdlay = null;
        linearLay = null;
        layouts = null;
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        destroy();
        super.onDestroyView();
    }


    @OnClick(R.id.store_lay)
    void setImageLay() {
        // With an empty list there is nothing to keep in view, and setLay would have no first
        // child to read.
        if (data.size() == 0) {
            return;
        }
        setLay();

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void destroy() {

    }
}
