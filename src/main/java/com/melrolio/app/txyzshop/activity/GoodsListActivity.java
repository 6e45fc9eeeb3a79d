/*
 * Shows a paged product list whose query is built from values taken out of Application's store at
 * startup (keyword, brand, a category array), from the chosen sort tab and from filter selections
 * posted by the drawer fragment. initView reads bonus_id and calls init, which registers on
 * EventBus and runs initDatas; initDatas loads the drawer's filter categories, wires load-more and
 * requests page 1. initList rebuilds the request from the shared fields page, sort and map2 on
 * every call, and queryId lets it drop responses from superseded first-page queries. Sort taps,
 * filter events and load-more all change page and call initList again. A sticky GoodsListBuyEvent
 * opens a bottom dialog that adds a quantity to the cart.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.GoodsListAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.CartSumEvent;
import com.melrolio.app.txyzshop.event.CartUpdataEvent;
import com.melrolio.app.txyzshop.event.FinshEvent;
import com.melrolio.app.txyzshop.event.GoodsListBuyEvent;
import com.melrolio.app.txyzshop.fragment.GoodListFilterFragment;
import com.melrolio.app.txyzshop.model.Goods;
import com.melrolio.app.txyzshop.model.GoodsCart;
import com.melrolio.app.txyzshop.model.GoodsFilter;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsListActivity extends BaseActivity {

    private String cid;
    private String bonus_id;
    /**
     * Drawer fragment holding the filter list; null until setDrawer creates it, and dropped and
     * recreated when initDatas receives the filter categories.
     */
    private GoodListFilterFragment goodsFilterFragment = null;
    @BindView(R.id.noData_tv)
    TextView noDataTv;
    @BindView(R.id.header_rl)
    RelativeLayout headerRl;
    //内容
    @BindView(R.id.goodlist_recycle)
    RecyclerView goodlistRecycle;
    @BindView(R.id.goodlist_refresh)
    TwinklingRefreshLayout recycleRefresh;
    //头部
    @BindView(R.id.goodlist_back)
    ImageView goodlistBack;
    @BindView(R.id.goodlist_lay)
    ImageView goodlistLay;
    @BindView(R.id.goodlist_sech)
    RelativeLayout goodlistSech;
    @BindView(R.id.orderDefault)
    RelativeLayout orderDefault;
    @BindView(R.id.orderSales)
    RelativeLayout orderSales;
    @BindView(R.id.orderPrice)
    RelativeLayout orderPrice;
    @BindView(R.id.orderPrice_iv)
    ImageView orderPriceIv;
    @BindView(R.id.orderFilter)
    RelativeLayout orderFilter;
    @BindView(R.id.orderFilter_iv)
    ImageView orderFilterIv;
    @BindView(R.id.goodsListHeader_rl)
    RelativeLayout goodsListHeaderRl;
    @BindViews({R.id.orderDefault_tv, R.id.orderSales_tv, R.id.orderPrice_tv, R.id.orderFilter_tv})
    List<TextView> orderTextList;
    @BindView(R.id.goodlist_sech_textview)
    TextView goodlistSechTextview;
    //筛选
    @BindView(R.id.right_layout)
    FrameLayout rightLayout;
    @BindView(R.id.goods_dl)
    DrawerLayout drawerLayout;
    /**
     * Filter selections from onSelectedFilterValue; initList copies them in last, so they override
     * any key set earlier in the request.
     */
    private HashMap<String, String> map2 = null;
    /**
     * Index 0 is the id sent to the server and index 1 the title shown in the search box. initList
     * reads an optional index 2 as "2" for brand, "3" for shopcat, and anything else for cat.
     */
    private String[] goodlist_data = null;//商品列表传回的数据
    private String keyWord = null;//搜索过来的关键字
    private String brand = null;
    private HashMap<String, String> map;//请求参数
    private GoodsListAdapter adapter;
    /**
     * Two-column grid; it and linearLay are built at field initialisation and swapped by setLay.
     */
    private GridLayoutManager girdlay = new GridLayoutManager(this, 2);
    private LinearLayoutManager linearLay = new LinearLayoutManager(this);
    /**
     * Indexed by layFlag; initDatas fills both slots before the first initList, which reads
     * layouts[layFlag].
     */
    private RecyclerView.LayoutManager[] layouts = new RecyclerView.LayoutManager[2];
    /**
     * setLay flips layFlag and isLinearLayout together, so they always describe the same layout.
     */
    private int layFlag = 0;//0为线性布局,1为网格布局数组
    private boolean isLinearLayout = true;//true为线性布局,false为表格布局
    private int page = 1;//页码
    /**
     * initList raises this when it starts a page-1 request, so later pages share the id of the
     * query that began them.
     */
    private int queryId = 0;//每次回到第一页时递增
    /**
     * One of "def_desc", "buynum_desc", "price_desc" or "price_asc", set by setFilter and sent as
     * the sort parameter.
     */
    private String sort = "def_desc";//查询
    private List<GoodsFilter> filterList = new ArrayList<>();

    private int lastPosition = 0;//转换布局的时候保存查看的位置

    @Override
    protected int getLay() {
        return R.layout.goodlist_act;
    }

    @Override
    protected void initView() {
        // bonus_id is read before init because the first initList call adds it to the request.
        if (getIntent() != null && getIntent().getStringExtra("bonus_id") != null) {
            bonus_id = getIntent().getStringExtra("bonus_id");
        }
        init();
    }

    /**
     * The map is recreated on each call, so every request carries only the fields' current values.
     */
    private void initList() {
        setWheelVisavle();
        map = new HashMap<>();
        // Here only null is checked, so an empty keyword from the store is still sent.
        if (keyWord != null) {
            map.put("keyword", keyWord);
        }
        if (!TextUtils.isEmpty(bonus_id)) {
            map.put("bonus_id", bonus_id);
        }
        map.put("sort", sort);
        map.put("page", page + "");
        if (brand != null) {
            map.put("brand", brand);
        }
        // This runs after brand, so a type "2" array replaces it. Example: {"12", "Tea", "3"}
        // sends shopcat=12; a two-element array sends cat.
        if (goodlist_data != null) {
            if (goodlist_data.length == 3 && goodlist_data[2].equals("2")) {
                map.put("brand", goodlist_data[0]);
            } else if (goodlist_data.length == 3 && goodlist_data[2].equals("3")) {
                map.put("shopcat", goodlist_data[0]);
            } else {
                map.put("cat", goodlist_data[0]);
            }
        }
        if (map2 != null) {
            for (String key : map2.keySet()) {
                map.put(key, map2.get(key));
            }
        }

        // Example: page 1 gives queryId 3; load-more then sends page 2 with id 3; a sort tap sends
        // page 1 with id 4, so any page-2 reply tagged 3 is ignored.
        if (page == 1) queryId++;
        final int reqQuery = queryId;
        DataUtils.getGoodList(map, new DataUtils.Get<Goods>() {
            @Override
            public void Errors(Throwable throwable) {
                // Rolls page back so the next load-more asks for the same page again; it is
                // skipped when a newer query has already reset page.
                if (reqQuery == queryId && page > 1) page--;
                setWheelGone();
            }

            @Override
            public void Success(Goods t) {
                if (reqQuery != queryId) return;
                // An empty first page shows the no-data text and installs an empty adapter so old
                // items disappear. An empty later page only hides the loader. A non-empty later
                // page appends to the current adapter. Anything else, including a later page with
                // no adapter yet, replaces the adapter.
                if (t.getData().size() == 0 && page == 1) {
                    noDataTv.setVisibility(View.VISIBLE);
                    adapter = new GoodsListAdapter(getBaseContext(), t.getData());
                    setReclyEvent(adapter);
                    adapter.setType(layFlag);
                    goodlistRecycle.setLayoutManager(layouts[layFlag]);
                    goodlistRecycle.setAdapter(adapter);
                    setWheelGone();
                } else if (t.getData().size() == 0 && page != 1) {
                    setWheelGone();
                } else if (t.getData().size() > 0 && page != 1 && adapter != null) {
                    noDataTv.setVisibility(View.GONE);
                    adapter.addData(t.getData());
                    // The listener reads the field adapter, so setting it again on an append has
                    // the same effect as before.
                    setReclyEvent(adapter);
                    setWheelGone();
                } else {
                    noDataTv.setVisibility(View.GONE);
                    adapter = new GoodsListAdapter(getBaseContext(), t.getData());
                    setReclyEvent(adapter);
                    adapter.setType(layFlag);
                    goodlistRecycle.setLayoutManager(layouts[layFlag]);
                    goodlistRecycle.setAdapter(adapter);
                    setWheelGone();
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void initRefresh() {
        // Pull-to-refresh is off; the layout is used only for loading more at the bottom.
        recycleRefresh.setEnableRefresh(false);
        recycleRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced and the request sent on the UI queue. finishLoadmore runs right
                // after sending, not when the reply arrives; rollback on failure happens in
                // initList's Errors.
                recycleRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        initList();
                        refreshLayout.finishLoadmore();
                    }
                });

            }
        });
    }

    //设置筛选抽屉
    private void setDrawer(boolean flag) {
        // The filter fragment is created and added when none is held. The list it gets is whatever
        // filterList holds at that moment; loading the filters replaces an earlier fragment.
        if (goodsFilterFragment == null) {
            // This gets the filterList in place at creation; initDatas recreates the fragment
            // after replacing that list.
            goodsFilterFragment = new GoodListFilterFragment();
            goodsFilterFragment.setDrawerLayout(drawerLayout);
            goodsFilterFragment.setFilterList(filterList);
            getSupportFragmentManager().beginTransaction().add(R.id.right_layout, goodsFilterFragment).commit();
        }
        // Passing false only makes sure the fragment exists without opening the drawer.
        if (flag) drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * flag is the tab index in orderTextList order: 0 default, 1 sales, 2 price, 3 filter. Every
     * tap, including the filter tab, resets page and re-queries.
     */
    private void setFilter(int flag) {
        switch (flag) {
            case 0:
                sort = "def_desc";
                break;
            case 1:
                sort = "buynum_desc";
                break;
            case 2:
                // Repeated price taps alternate between price_desc and price_asc. From the default
                // or sales sort, the first tap gives price_desc with the up icon.
                if (sort.equals("price_asc")) {
                    sort = "price_desc";
                    orderPriceIv.setImageResource(R.drawable.sort_price_up);
                } else if (sort.equals("price_desc")) {
                    sort = "price_asc";
                    orderPriceIv.setImageResource(R.drawable.sort_price_down);
                } else if (!sort.equals("2BB")) {
                    sort = "price_desc";
                    orderPriceIv.setImageResource(R.drawable.sort_price_up);
                }
                break;
            case 3:
                setDrawer(true);
                break;
        }
        // The tapped tab turns red and the others light. For any tab but price, the price arrow
        // returns to its neutral icon.
        for (int i = 0; i < orderTextList.size(); i++) {
            if (flag == i)
                orderTextList.get(i).setTextColor(getResources().getColor(R.color.red));
            else
                orderTextList.get(i).setTextColor(getResources().getColor(R.color.light));
            if (flag != 2)
                orderPriceIv.setImageResource(R.drawable.sort_price_normal);
        }
        // Resetting to page 1 makes initList start a new query id and replace the adapter.
        page = 1;
        initList();
    }

    /**
     * 重新设置图标 &　显示方式
     */
    private void setLay() {
        // Needs a non-null adapter. With no items it returns early; otherwise it stores the
        // adapter position of the first attached child so the same item stays in view after
        // switching.
        if (adapter.data.size() == 0) {
            return;
        } else {
            View firstChildView = goodlistRecycle.getLayoutManager().getChildAt(0);
            lastPosition = goodlistRecycle.getLayoutManager().getPosition(firstChildView);
        }

        if (isLinearLayout) {
            layFlag = 1;
            goodlistLay.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_list));
            // Scrolling the new manager before attaching it makes the list open at lastPosition.
            girdlay.scrollToPosition(lastPosition);
            adapter.setType(1);
            goodlistRecycle.setLayoutManager(layouts[layFlag]);
            setReclyEvent(adapter);
            adapter.notifyDataSetChanged();
            isLinearLayout = false;
        } else {
            layFlag = 0;
            goodlistLay.setImageDrawable(getResources().getDrawable(R.drawable.good_list_grid));
            linearLay.scrollToPosition(lastPosition);
            adapter.setType(0);
            setReclyEvent(adapter);
            goodlistRecycle.setLayoutManager(layouts[layFlag]);
            adapter.notifyDataSetChanged();
            isLinearLayout = true;
        }

    }

    /**
     * The click passes the row index as a string. The id is looked up in the field adapter, not in
     * the parameter; in every call shown here the two are the same object.
     */
    private void setReclyEvent(GoodsListAdapter adapter) {
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                ActivityUtils.gotoGoodDetailActivity(GoodsListActivity.this, String.valueOf(GoodsListActivity.this.adapter.data.get(Integer.valueOf(data)).getGoods_id()));
            }
        });
    }

    /**
     * Sticky, so an event posted before this activity registers is still delivered on register;
     * flag 1 closes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void finshThis(FinshEvent event) {
        if (event.getFlag() == 1) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void goodListBuy(GoodsListBuyEvent event) {
        // Removed right away so the same purchase request does not reopen the dialog the next time
        // any subscriber registers.
        EventBus.getDefault().removeStickyEvent(event);
        if (event != null && event.getType() != null && event.getType().equals("1")) {
            showDialog(event);
        }
    }

    public void showDialog(GoodsListBuyEvent mGoodsListBuyEvent) {
        if (mGoodsListBuyEvent == null) return;
        final Dialog mCameraDialog = new Dialog(GoodsListActivity.this, R.style.my_dialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_buywindow, null);
        TextView mtxt_dgtitle = root.findViewById(R.id.mtxt_dgtitle);
        TextView mtxt_dgprice = root.findViewById(R.id.mtxt_dgprice);
        TextView mtxt_dgtype = root.findViewById(R.id.mtxt_dgtype);
        TextView mtxt_dgqdl = root.findViewById(R.id.mtxt_dgqdl);
        TextView mtxt_dgxgliang = root.findViewById(R.id.mtxt_dgxgliang);
        ImageView mimg_close = root.findViewById(R.id.mimg_close);
        ImageButton cart_item_goods_numreduce = root.findViewById(R.id.cart_item_goods_numreduce);
        ImageButton cart_item_goods_numadd = root.findViewById(R.id.cart_item_goods_numadd);
        final EditText cart_item_goods_numtv = root.findViewById(R.id.cart_item_goods_numtv);
        // The quantity starts at the minimum purchase amount.
        cart_item_goods_numtv.setText(StringUtil.string2int(mGoodsListBuyEvent.getMinimum_quantity() + "") + "");
        Button createAddress_btn = root.findViewById(R.id.createAddress_btn);
        cart_item_goods_numreduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step is middleNumber when positive, else 1. The current text is floored to a
                // whole number of steps, lowered by one and clamped at 0. Example: step 6 and text
                // 20 give 20/6=3, then 2, so 12 is shown.
                int pc = 1;
                if (StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "") > 0) {
                    pc = StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "");
                }
                int num = StringUtil.string2int(cart_item_goods_numtv.getText().toString()) / pc - 1;
                if (num <= 0) {
                    num = 0;
                }
                cart_item_goods_numtv.setText((num * pc) + "");
            }
        });
        cart_item_goods_numadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pc = 1;
                if (StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "") > 0) {
                    pc = StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "");
                }
                // Same flooring, then one step up: step 6 and text 20 give 3+1=4, so 24 is shown.
                int num = StringUtil.string2int(cart_item_goods_numtv.getText().toString()) / pc + 1;
                if (num <= 0) {
                    num = 0;
                }
                cart_item_goods_numtv.setText((num * pc) + "");
            }
        });

        mimg_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        createAddress_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in member the user is sent to login and nothing is submitted.
                if (Application.userMember == null) {
                    toastL("尚未登录，请登录后操作");
                    startActivity(LoginActivity.class);
                    return;
                }
                int num = StringUtil.string2int(cart_item_goods_numtv.getText().toString());
                String errtype = "";
                // A maximum of 0 means no upper limit, which the dialog shows as unlimited. The
                // minimum check runs second, so when both fail the below-minimum message wins.
                if (StringUtil.string2int(mGoodsListBuyEvent.getMaximum_quantity() + "") != 0) {
                    if (mGoodsListBuyEvent.getMaximum_quantity() < num)
                        errtype = "2";
                }
                if (StringUtil.string2int(mGoodsListBuyEvent.getMinimum_quantity() + "") != 0) {
                    if (mGoodsListBuyEvent.getMinimum_quantity() > num)
                        errtype = "1";
                }
                if (errtype.length() > 0) {
                    String err = "";
                    if (errtype.equals("1")) {
                        err = "购买的数量没有超过最低限购量！";
                    } else {
                        err = "购买的数量超过最高购买量！";
                    }
                    toastL(err);

                } else {
                    int pc = 1;
                    if (StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "") > 0) {
                        pc = StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "");
                    }
                    // Typed amounts must be whole multiples of the step. Example: step 6 and num
                    // 10 give a remainder of 4, so a message is shown and nothing is sent.
                    if (num % pc != 0) {
                        toastL("请按" + pc + "的倍数购买");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("skuid", mGoodsListBuyEvent.getSkuId() + "");
                    // The raw EditText text is sent, not the parsed num used for the checks.
                    map.put("num", cart_item_goods_numtv.getText().toString());
                    DataUtils.addToCart(map, new DataUtils.Get<ToCart>() {
                        @Override
                        public void Errors(Throwable throwable) {
                            toastL(throwable.getMessage());
                        }

                        @Override
                        public void Success(ToCart view) {
                            toastL("加入购物车成功！");
                            // Both are posted sticky so cart screens that register later still get
                            // the new count and the refresh flag.
                            EventBus.getDefault().postSticky(new CartSumEvent(view.getCount()));
                            EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                            mCameraDialog.dismiss();
                        }
                    });
                }

            }
        });

        mtxt_dgtitle.setText(mGoodsListBuyEvent.getName());
        mtxt_dgprice.setText("￥" + mGoodsListBuyEvent.getPrice());
        mtxt_dgtype.setText(mGoodsListBuyEvent.getStandard());
        mtxt_dgqdl.setText("" + StringUtil.string2int(mGoodsListBuyEvent.getMinimum_quantity() + ""));
        mtxt_dgxgliang.setText((StringUtil.string2int(mGoodsListBuyEvent.getMaximum_quantity() + "") == 0) ? "不限量" : (StringUtil.string2int(mGoodsListBuyEvent.getMaximum_quantity() + "") + ""));

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // The dialog is pinned to the bottom at full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度

        // measure(0, 0) passes UNSPECIFIED specs, so the height is the layout's natural height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Registering first means sticky events already posted are delivered during register, before
     * the list data is set up.
     */
    protected void init() {
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // Slot 0 linear and slot 1 grid, matching the values of layFlag.
        layouts[0] = linearLay;
        layouts[1] = girdlay;
        goodlist_data = (String[]) Application.get("goodlist_data", true);
        keyWord = (String) Application.get("find_data", true);
        brand = (String) Application.get("brand", true);
        // This local map shadows the field and is used only for the filter-category request.
        HashMap<String, String> map = new HashMap<>();
        if (keyWord != null && !keyWord.equals("")) {
            map.put("keyword", keyWord);
            goodlistSechTextview.setText(keyWord);
        }
        if (brand != null && !brand.equals("")) {
            map.put("brand", brand);
        }
        // Reads index 1, so a non-null array needs at least two elements here.
        if (goodlist_data != null && !goodlist_data[1].equals("")) {
            map.put("cat", goodlist_data[0]);
            goodlistSechTextview.setText(goodlist_data[1]);
        }
        // Unlike initList, type "3" is not handled here, so a shopcat array is sent as cat for the
        // filter categories.
        if (goodlist_data != null) {
            if (goodlist_data.length == 3 && goodlist_data[2].equals("2")) {
                map.put("brand", goodlist_data[0]);
            } else {
                map.put("cat", goodlist_data[0]);
            }
            goodlistSechTextview.setText(goodlist_data[1]);
        }
        DataUtils.getGoodsCatData(map, new DataUtils.Get<GoodsCart>() {
            @Override
            public void Errors(Throwable throwable) {
                toastL("加载失败");
            }

            @Override
            public void Success(GoodsCart t) {
                // The old fragment keeps the previous list, so it is removed and setDrawer(false)
                // adds a new one built from the new filterList, leaving the drawer closed.
                filterList = t.getData();
                if (goodsFilterFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(goodsFilterFragment).commit();
                    goodsFilterFragment = null;
                }
                setDrawer(false);
            }
        });
        // Tapping the search text opens search and closes this list; a new search starts another
        // list screen.
        goodlistSechTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
                finish();
            }
        });

        // Load-more is wired before the first page is requested.
        this.initRefresh();
        initList();
    }

    public void initViewOper() {
        // The layout toggle is hidden, so setLay is reached only if this button is made visible
        // again.
        goodlistLay.setVisibility(View.GONE);
        goodlistLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLay();
            }
        });

        for (int i = 0; i < orderTextList.size(); i++) {
            // Each listener captures its own index, which setFilter treats as the tab number.
            final int finalI = i;
            orderTextList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFilter(finalI);
                }
            });
        }

        goodlistBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back first pops any fragment back-stack entry, then closes the
        // drawer; only with the drawer closed does it leave the screen.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return;
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            popActivity();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void onDestroy() {
        // Fields are cleared before unregistering from EventBus; the network callbacks from
        // initList and initDatas still hold references to this activity.
        unbindDrawables(goodlistRecycle);
        goodlist_data = null;
        keyWord = null;
        cid = null;
        brand = null;
        adapter = null;
        girdlay = null;
        linearLay = null;
        filterList = null;
        layouts = null;
        map = null;
        map2 = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Posted by the filter drawer. The selection becomes map2, and page 1 is reloaded with it
     * merged into the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedFilterValue(List<GoodsFilter> goodsFilterList) {
        map2 = AndroidUtils.formatFilter(goodsFilterList);
        page = 1;
        initList();
    }

    /**
     * Hides the shared loading indicator; initList's callbacks call this on every path they
     * handle.
     */
    public void setWheelGone() {
        txyzshopLoadDismiss();
    }

    /**
     * Shown at the start of every initList call, so every list request shows the loading
     * indicator.
     */
    public void setWheelVisavle() {
        txyzshopLoadShow();
    }
}
