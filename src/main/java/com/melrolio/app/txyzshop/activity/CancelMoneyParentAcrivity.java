/*
 * Shows an order's after-sales page: a list of the order's products with a header that holds the
 * order number, the time the order was placed, and buttons for a refund and for a return. initView
 * calls initDatas first, which builds the header and an empty adapter and registers for events. It
 * then calls initViewOper, which fetches the order detail by the orderSn intent extra and fills
 * the adapter and header. A PostReturnedOrderEvent runs the fetch again. The refund and return
 * buttons hand order data to the next screen through the Application store, not through intent
 * extras.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.CancelMonetOrderAdapater;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.PostReturnedOrderEvent;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.Order;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelMoneyParentAcrivity extends BaseActivity
{
    @BindView(R.id.order_lv)
    ListView order_lv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    private TextView sn_tv;
    private TextView createTime_tv;
    private TextView status_tv;
    private Button refund_btn;
    private Button returned_btn;
    private CancelMonetOrderAdapater adapter;
    /**
     * Stays null until the first detail response arrives. returned() checks for this, and the
     * adapter's order is set from the same response.
     */
    private Order.DataBean order;
    private List<CartModel.ProductListBean> itemList = new ArrayList<>();
    private String orderSn;


    @Override
    protected int getLay()
    {
        return R.layout.activity_returned_order_list;
    }

    @Override
    protected void initData()
    {

    }


    @Override
    protected void initView()
    {
        init();
    }

    @Override
    protected void initOper()
    {

    }

    @OnClick(R.id.back_iv)
    void back()
    {
        popActivity();
    }


    /**
     * The order matters: initViewOper's success callback writes to the header views and the
     * adapter that initDatas creates.
     */
    protected void init()
    {
        initDatas();
        initViewOper();
    }


    public void initDatas()
    {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(("申请售后"));
        // The order number passed in by the caller. It is the only key used for the detail
        // request.
        orderSn = getIntent().getStringExtra("orderSn");
        // Inflated with a null parent, so the header gets no layout parameters from the ListView
        // before addHeaderView attaches it.
        View headerView = this.getLayoutInflater().inflate(R.layout.header_returned_order_list, null);
        sn_tv = headerView.findViewById(R.id.sn_tv);
        returned_btn = headerView.findViewById(R.id.returned_btn);
        returned_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Always passes position 0, so a return is raised for the first product the
                // adapter lists.
                returned(0);
            }
        });
        createTime_tv = headerView.findViewById(R.id.createTime_tv);
        refund_btn = headerView.findViewById(R.id.refund_btn);
        status_tv = headerView.findViewById(R.id.status_tv);
        refund_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                refund();
            }
        });
        // The header is added before setAdapter, which older ListView versions require.
        order_lv.addHeaderView(headerView);
        // Built with the empty itemList and a null order. The success callback later replaces the
        // adapter's own fields rather than making a new adapter.
        adapter = new CancelMonetOrderAdapater(CancelMoneyParentAcrivity.this, itemList, order);
        order_lv.setAdapter(adapter);
        // Registering for sticky events delivers any PostReturnedOrderEvent posted earlier right
        // away, and that event calls initViewOper as well.
        EventBus.getDefault().register(this);
    }

    public void initViewOper()
    {
        txyzshopLoadShow();
        DataUtils.getOrderDetail(orderSn, new DataUtils.Get<Order>()
        {
            @Override
            public void Errors(Throwable e)
            {
                txyzshopLoadDismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(Order shell)
            {
                txyzshopLoadDismiss();
                // onDestroy sets adapter to null, so a response that arrives after the screen is
                // gone returns here, after the loading indicator is dismissed.
                if (adapter == null) return;
                order = shell.getData();
                itemList = shell.getData().getProductList();
                adapter.order = shell.getData();
                adapter.itemList = shell.getData().getProductList();
                adapter.notifyDataSetChanged();
                order_lv.setAdapter(adapter);
                sn_tv.setText("订单编号：" + order.getSn());
                // Formats the creation time with a pattern such as 2000-01-31 13:05:09.
                createTime_tv.setText("下单时间：" + AndroidUtils.toString(order.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Clears the references the async callback might touch. The null adapter is what makes the
        // check in Success stop late responses.
        adapter = null;
        itemList = null;
        order = null;
        unbindDrawables(order_lv);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Any PostReturnedOrderEvent, sticky or new, reloads the order detail on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostReturnedOrder(PostReturnedOrderEvent event)
    {
        initViewOper();
    }

    public void refund()
    {
        Intent intent = new Intent(CancelMoneyParentAcrivity.this, CancelMoneyActivity.class);
        // The order object is passed through the Application store under the key cancel_data. The
        // refund screen has to read it from there, since the intent carries no extras.
        Application.put("cancel_data", order);
        pushActivity(intent);

    }

    public void returned(int position)
    {
        Intent intent = new Intent(CancelMoneyParentAcrivity.this, CancelGoodsActivity.class);
        Log.d("pjb","======================1====================2");
        // Needs the detail to have loaded; does nothing while order is still null.
        if (order == null)
        {
            return;
        }
        // Both values are stored as strings by concatenating them with an empty string. The
        // product id comes from the adapter item at the given position.
        Application.put("RefoundOrderSn", "" + order.getSn());
        Application.put("RefoundSkuid", "" + adapter.getItem(position).getProduct_id());
        pushActivity(intent);
    }
}
