/*
 * Shows the coupons of one store in a RecyclerView and lets the user claim or use them. initView
 * reads the store id from the Intent, sets up the list and the EventBus registration, then fetches
 * the store's coupons into orderList and the adapter. A sticky BoundsEvent carries a list position
 * that indexes into orderList. If that coupon's has_num is zero, the coupon is claimed through
 * receiveBonus and the list is fetched again. Otherwise GoodsListActivity is opened for that
 * coupon type. The registration made in init is removed in onDestroy.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.BoundsAdapter;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.BoundsEvent;
import com.melrolio.app.txyzshop.model.GetBonusBean;
import com.melrolio.app.txyzshop.model.StoreBonus;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBoundsActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.address_lv)
    RecyclerView listView;
    @BindView(R.id.noData_linearLayout)
    LinearLayout noData;
    private BoundsAdapter adapter;
    /**
     * Holds the list from the latest successful fetch; BoundsEvent positions are looked up here,
     * so it must match what the adapter shows.
     */
    private List<StoreBonus.DataBean> orderList;
    private Intent intent;
    int storeid;

    @Override
    protected void initView() {
        orderList = new ArrayList<>();
        intent = getIntent();
        if (null != intent) {
            // Falls back to store id 1 when the extra is absent.
            storeid = intent.getIntExtra("store_id", 1);
            Log.e("TAG", "type = " + storeid);
        }
        // init must run before getBounds so the adapter exists when the fetch callback calls
        // setData.
        init();
        getBounds();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_my_bounds;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    protected void init() {
        // Sticky events already posted are delivered on this registration, so buyStore can run as
        // soon as the activity registers.
        EventBus.getDefault().register(this);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("领取优惠卷");
        adapter = new BoundsAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void getBounds() {
        DataUtils.getStoreAllBonus(storeid, new DataUtils.Get<StoreBonus>() {
            @Override
            public void Success(StoreBonus bean) {
                Log.e("TAG", new Gson().toJson(bean));
                // Replaces the list rather than appending, so a refetch after a claim swaps in
                // fresh has_num values.
                orderList = bean.getData();
                adapter.setData(bean.getData());
                if (bean.getData().size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errors(Throwable e) {
                // On failure the previous list stays in place and the empty state is shown.
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void buyStore(BoundsEvent event) {
        // Removes the sticky event so it is not delivered again the next time any subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
        // Example: has_num 0 with type_id 5 claims type 5 for storeid; any other has_num opens the
        // goods list with bonus_id "5".
        if (orderList.get(event.getPosition()).getHas_num() == 0) {
            // This loading indicator is dismissed in both receiveBonus callbacks.
            txyzshopLoadShow();
            receiveBonus(storeid, orderList.get(event.getPosition()).getType_id());
        } else {
            Intent intent = new Intent(this, GoodsListActivity.class);
            // The type id is sent as a String by concatenating it onto an empty string.
            intent.putExtra("bonus_id", "" + orderList.get(event.getPosition()).getType_id());
            startActivity(intent);
        }
    }

    private void buyStoreBounds(BoundsEvent event) {
        DataUtils.buyStoreBonus(storeid, orderList.get(event.getPosition()).getType_id(), new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart bean) {
                Log.e("TAG", new Gson().toJson(bean));
                toastL(bean.getMessage());
            }

            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }
        });
    }

    @Override
    protected void popActivity() {
        this.finish();
        System.gc();
        // Applies the slide-out animation to the finish just requested.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void receiveBonus(int storeId, int typeId) {
        DataUtils.receiveBonus(storeId, typeId, new DataUtils.Get<GetBonusBean>() {
            @Override
            public void Success(GetBonusBean bean) {
                Log.e("TAG", new Gson().toJson(bean));
                txyzshopLoadDismiss();
                // Reloads the coupons after a claim so the list and orderList show the counts
                // returned by the server.
                getBounds();
            }

            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
            }
        });
    }
}
