/*
 * Lists one store's goods for a typed keyword or a category taken from the Application store, with
 * six sort keys, paging, pull-to-refresh and a list/grid toggle. init prepares the layout
 * managers, reads storeid and an optional catid, wires the sort tabs and refresh, and builds the
 * adapter over the shared data list. Search, sort and refresh reset page to 1 and clear data
 * before loadData, while load-more increments page and appends. onDestroy nulls the shared fields,
 * and the delayed runnables and the success callback check them before use.
 */
package com.melrolio.app.txyzshop.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.GoodsListAdapter;
import com.melrolio.app.txyzshop.adapter.StoreGoodsListAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.StoreGoodsList;
import com.melrolio.app.txyzshop.model.StoreSearchModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreGoodsActivity extends BaseActivity {

    @BindView(R.id.store_keyword_tv)
    AutoCompleteTextView text;

    @BindView(R.id.def_tv)
    TextView defTv;
    @BindView(R.id.new_tv)
    TextView newTv;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.bug_tv)
    TextView bugTv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.per_tv)
    TextView perTv;

    @BindView(R.id.store_goodlist_refresh)
    TwinklingRefreshLayout storeGoodlistRefresh;

    @BindView(R.id.def_rl)
    RelativeLayout defRl;
    @BindView(R.id.new_rl)
    RelativeLayout newRl;
    @BindView(R.id.price_rl)
    RelativeLayout priceRl;
    @BindView(R.id.buy_rl)
    RelativeLayout buyRl;
    @BindView(R.id.love_rl)
    RelativeLayout loveRl;
    @BindView(R.id.per_rl)
    RelativeLayout perRl;
    @BindView(R.id.store_goodlist_recycle)
    RecyclerView storeGoodlistRecycle;
    @BindView(R.id.store_lay)
    ImageView storeLay;
    @BindView(R.id.price_iv)
    ImageView priceIv;
    @BindView(R.id.noData_tv)
    TextView noDataTv;


    /**
     * Items and tvs are parallel arrays, and an index into them is the sortKey sent with the
     * request; initDatas fixes the order default, new, price, buy, love, per.
     */
    private RelativeLayout[] Items;
    private TextView[] tvs;
    private int storeid;
    /**
     * A value of 0 means no category, and loadData then needs a keyword.
     */
    private int catid = 0;
    private List<StoreGoodsList.DataBean> data = new ArrayList<>();

    private StoreGoodsListAdapter adapter;

    private GridLayoutManager girdlay = new GridLayoutManager(this, 2);
    /**
     * isLinearLayout and layFlag move together: true goes with flag 0 (linear) and false with flag
     * 1 (grid), and layFlag indexes layouts.
     */
    private boolean isLinearLayout = true;
    private String keyword = "";
    private int lastPosition = 0;
    private int layFlag = 0;
    private RecyclerView.LayoutManager[] layouts = new RecyclerView.LayoutManager[2];
    private LinearLayoutManager linearLay = new LinearLayoutManager(this);
    /**
     * The page number starts at 1 and is lowered again when a later page fails to load.
     */
    private int page = 1;
    /**
     * This holds only "desc" or "asc"; the price key toggles it, and every other key resets it to
     * "desc".
     */
    private String sort = "desc";
    private int sortKey = 0;
    private boolean showFlag;

    @Override
    protected void initView() {
        init();
    }

    public void setWheelGone() {
        txyzshopLoadDismiss();
    }

    public void setWheelVisavle() {
        txyzshopLoadShow();
    }




    /**
     * Clears the list and starts the request again from page 1.
     */
    @OnClick(R.id.store_search_btn)
    void search(){
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        keyword = text.getText().toString().trim();
        loadData();
    }

    @OnClick(R.id.store_lay)
    void setImageLay(){
        // setLay reads the position of the first attached row, so the toggle is ignored while the
        // list is empty.
        if (this.data.size() == 0) {
            return;
        }
        setLay();
    }

    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }

    private void Sorts(int sortKey) {
        this.page = 1;
        this.sortKey = sortKey;
        this.data.clear();
        this.adapter.notifyDataSetChanged();
        int i;
        // Key 2 (price) flips the direction on each tap. From the default "desc", the first tap
        // sends "asc" with the down arrow and the next sends "desc" with the up arrow; the price
        // label stays red either way.
        if (sortKey == 2) {
            for (i = 0; i < this.tvs.length; i++) {
                this.tvs[i].setTextColor(getResources().getColor(R.color.light));
            }
            if (this.sort.equals("desc")) {
                this.sort = "asc";
                this.priceIv.setImageResource(R.drawable.sort_price_down);
                this.tvs[2].setTextColor(getResources().getColor(R.color.red));
            } else {
                this.sort = "desc";
                this.priceIv.setImageResource(R.drawable.sort_price_up);
                this.tvs[2].setTextColor(getResources().getColor(R.color.red));
            }
            loadData();
            return;
        }
        // For any other key the tapped label turns red, the rest turn light and the price icon
        // returns to neutral. The icon is reset on every pass, but the end result is the same.
        for (i = 0; i < this.tvs.length; i++) {
            if (sortKey == i) {
                this.sort = "desc";
                this.tvs[i].setTextColor(getResources().getColor(R.color.red));
            } else {
                this.tvs[i].setTextColor(getResources().getColor(R.color.light));
            }
            this.priceIv.setImageResource(R.drawable.sort_price_normal);
        }
        loadData();

    }

    private void initItem() {
        for (int i = 0; i < Items.length; i++) {
            // A final copy of i is needed for the anonymous listener; tapping the i-th layout
            // sorts by key i.
            final int finalI = i;
            Items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Sorts(finalI);
                }
            });
        }
    }

    private void initRefeuh() {
        storeGoodlistRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The next page is requested after a 500 ms delay; the null check covers a delay
                // that ends after onDestroy.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            return;
                        }
                        page++;
                        loadData();
                        // finishLoadmore runs as soon as the request starts, not when its response
                        // arrives.
                        storeGoodlistRefresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            return;
                        }
                        // A refresh restarts from page 1 with an empty list and keeps the current
                        // keyword, key and order.
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        storeGoodlistRefresh.finishRefreshing();
                    }
                }, 500);
                super.onRefresh(refreshLayout);
            }
        });
    }

    private void loadData() {
        // With no keyword and no category, no request is sent and only a toast appears, for
        // example when search is tapped with an empty box and catid is 0.
        if (keyword.equals("") && catid==0){
            toastL("请输入要查询的关键字！");
        }else {
            setWheelVisavle();

            StoreSearchModel goodsSearchModel=new StoreSearchModel();
            goodsSearchModel.setKey(sortKey);
            goodsSearchModel.setOrder(sort);
            goodsSearchModel.setPage(page);
            goodsSearchModel.setStoreid(storeid);
            goodsSearchModel.setKeyword(keyword);
            goodsSearchModel.setStc_id(catid);

            DataUtils.getStoreGoodsList(goodsSearchModel, new DataUtils.Get<StoreGoodsList>() {
                @Override
                public void Errors(Throwable e) {
                    setWheelGone();
                    // Rolling page back makes the next load-more ask for the failed page again: a
                    // failure on page 3 leaves page at 2, so the next attempt requests 3. Page 1
                    // is never lowered.
                    if (page > 1) {
                        page--;
                    }
                }

                @Override
                public void Success(StoreGoodsList productList) {
                    // Both fields are null after onDestroy, so a response that arrives later is
                    // dropped.
                    if (data == null || adapter == null) {
                        return;
                    }
                    data.addAll(productList.getData());
                    adapter.notifyDataSetChanged();
                    setWheelGone();

                    // The empty-result text depends on the whole accumulated list, so an empty
                    // later page keeps it hidden.
                    if (data.size()==0){
                        noDataTv.setVisibility(View.VISIBLE);
                    }else {
                        noDataTv.setVisibility(View.GONE);
                    }

                }
            });

        }
    }

    private void setLay() {
        // This is the adapter position of the first attached row, so switching layouts keeps the
        // user's place.
        int p = this.storeGoodlistRecycle.getLayoutManager().getPosition(this.storeGoodlistRecycle.getLayoutManager().getChildAt(0));
        this.lastPosition = p;
        if (isLinearLayout) {
            this.layFlag = 1;
            this.storeLay.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_list));
            // The incoming manager receives the position before it is attached, so its first
            // layout starts at that row.
            this.girdlay.scrollToPosition(p);
            // Adapter type 1 goes with the grid and type 0 with the linear manager, and
            // notifyDataSetChanged rebinds the rows for the new type.
            this.adapter.setType(1);
            this.storeGoodlistRecycle.setLayoutManager(this.layouts[this.layFlag]);
            this.adapter.notifyDataSetChanged();
            isLinearLayout = false;
            return;
        }
        this.layFlag = 0;
        this.storeLay.setImageDrawable(getResources().getDrawable(R.drawable.good_list_grid));
        this.linearLay.scrollToPosition(p);
        this.adapter.setType(0);
        this.storeGoodlistRecycle.setLayoutManager(this.layouts[this.layFlag]);
        this.adapter.notifyDataSetChanged();
        isLinearLayout = true;
    }
    public void init() {
        // Index 0 must hold the linear manager and index 1 the grid to match layFlag, and this
        // must run before initViewOper reads layouts[layFlag].
        this.layouts[0] = this.linearLay;
        this.layouts[1] = this.girdlay;
        initDatas();
        initViewOper();
    }
    public void initDatas() {
        // A category entry is optional; when present it sets catid and fills the search box with
        // text naming the category.
        if (Application.get("catid",false) != null) {
            catid= (int) Application.get("catid", true);
            text.setText("关于"+Application.get("catname",true)+"的商品");
        }
        // storeid must be present, because casting a missing entry to int throws.
        storeid= (int) Application.get("storeid", true);
        Items = new RelativeLayout[]{defRl, newRl, priceRl, buyRl, loveRl, perRl};
        tvs = new TextView[]{defTv, newTv, price, bugTv, loveTv, perTv};
    }

    public void initViewOper(){
        initItem();
        initRefeuh();
        this.storeGoodlistRecycle.setLayoutManager(this.layouts[this.layFlag]);
        // The adapter shares the data list itself, so later clear and addAll calls followed by
        // notifyDataSetChanged update what it shows.
        this.adapter = new StoreGoodsListAdapter(getBaseContext(), this.data);
        this.adapter.setType(0);
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {

                // The click passes the row position as a string, which is parsed back into an
                // index into data to open that item's goods detail.
                ActivityUtils.gotoGoodDetailActivity(StoreGoodsActivity.this,String.valueOf(StoreGoodsActivity.this.data.get(Integer.valueOf(data).intValue()).getGoods_id()));
            }
        });
        this.storeGoodlistRecycle.setAdapter(this.adapter);
        // Only a category entry loads on open; a keyword search waits for the search button.
        if (catid!=0){
            loadData();
        }

    }

    @Override
    protected int getLay() {
        return R.layout.store_sory_goodsact;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void onDestroy() {
        // These fields are nulled so that the null checks in the delayed runnables and the success
        // callback stop late work.
        unbindDrawables(this.storeGoodlistRecycle);
        Items = null;
        tvs = null;
        data = null;
        adapter = null;
        girdlay = null;
        linearLay = null;
        layouts = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }


}
