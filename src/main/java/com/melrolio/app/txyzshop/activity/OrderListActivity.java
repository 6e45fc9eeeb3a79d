/*
 * Shows a read-only list of the products in a pending order, taken from a list of CartModel
 * objects stored in Application under "orderData". initView runs init, which fills the list and
 * then calls initViewOper (empty). initDatas flattens every CartModel's product list into
 * goodsList, feeds it to a CheckoutGoodsAdapter, and opens a product's detail page on row tap.
 * onDestroy releases the list, adapter and EventBus registration.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.CheckoutGoodsAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class OrderListActivity extends BaseActivity {
    private CheckoutGoodsAdapter adapter;
    private ArrayList<CartModel.ProductListBean> goodsList = new ArrayList<>();
    Activity activity;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.goods_lv)
    ListView goods_lv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @OnClick({R.id.back_iv})
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        // Keeps the activity reference that the adapter and the row click listener later use as
        // their context.
        activity = this;
        return R.layout.activity_checkout_goods_list;
    }

    @Override
    protected void initView() {
        init();
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // When nothing is stored under "orderData" the list stays empty and the screen shows no
        // rows.
        ArrayList<CartModel> list = (ArrayList<CartModel>) Application.get("orderData", true);
        goodsList = new ArrayList<>();
        if (list != null) {
            Iterator<CartModel> it = list.iterator();
            while (it.hasNext()) {
                // Products are appended in cart order, e.g. carts with 2 and 3 products give 5
                // rows, the first cart's two first.
                goodsList.addAll(it.next().getProductList());
            }
        }
        back_iv.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        title_tv.setText("商品清单");
        adapter = new CheckoutGoodsAdapter(activity, goodsList);
        goods_lv.setAdapter(adapter);
        goods_lv.setDivider(null);
        goods_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                // position indexes goodsList directly; this matches the adapter's rows because the
                // adapter was built from this same list.
                ActivityUtils.gotoGoodDetailActivity(activity, String.valueOf(((CartModel.ProductListBean) goodsList.get(position)).getGoods_id()));
            }
        });
    }

    /**
     * Nulls the list and adapter, and unregisters from EventBus, before the base class finishes
     * destruction.
     */
    protected void onDestroy() {
        unbindDrawables((View) this.goods_lv);
        this.adapter = null;
        this.goodsList = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    public void initViewOper() {
    }

    protected void initData() {
    }

    protected void initOper() {
    }
}
