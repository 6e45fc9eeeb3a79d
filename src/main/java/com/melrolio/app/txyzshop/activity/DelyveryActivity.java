/*
 * Shows delivery tracking for one order, identified by the "orderSn" intent extra. initView runs
 * init, and init sets up the screen through initDatas and wires the back button through
 * initViewOper. initDatas adds a header holding the carrier name and tracking number, then
 * attaches an adapter over the shared express list and starts the first loadData. loadData
 * requests the delivery record and either fills the header and list in place or shows the no-data
 * text. Pull-to-refresh repeats loadData; initData and initOper do nothing.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.MyOrderDeliveryAdapter;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.Delivery;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DelyveryActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.express_lv)
    ListView express_lv;
    @BindView(R.id.noData_tv)
    TextView noData_tv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title_tv)
    TextView title_tv;            //标题

    /**
     * The adapter holds this same list object, so loadData changes its contents in place instead
     * of replacing it.
     */
    private List<Delivery.DataBean.ExpressBean> express = new ArrayList<>();
    private MyOrderDeliveryAdapter adapter;
    private String orderSn;
    /**
     * These header views are not bound by ButterKnife; initDatas assigns them, and loadData's
     * success path writes to them afterwards.
     */
    private TextView logicName_tv;
    private TextView logicNumber_tv;
    private ClipboardManager myClipboard;


    @Override
    protected int getLay() {
        return R.layout.delyvery_lay;
    }


    @Override
    protected void initView() {
        init();
    }

    private void loadData() {

        // Each call creates its own dialog, and both callbacks dismiss that same instance.
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();

        DataUtils.getDelyvery(orderSn, new DataUtils.Get<Delivery>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();

                // Views are touched on failure only while the activity still exists.
                if (!isDestroyed()) {
                    noData_tv.setVisibility(View.VISIBLE);
                    express_lv.setVisibility(View.GONE);
                }

            }

            @Override
            public void Success(Delivery delivery) {
                loadingDialog.dismiss();
                // If there is no delivery record or its tracking number is empty, the no-data text
                // replaces the list and the header keeps its previous values.
                if (delivery.getData().getDelivery() == null || AndroidUtils.isEmpty(delivery.getData().getDelivery().getLogi_no())) {
                    noData_tv.setVisibility(View.VISIBLE);
                    express_lv.setVisibility(View.GONE);
                    return;
                }

                logicName_tv.setText(delivery.getData().getDelivery().getLogi_name());
                logicNumber_tv.setText(delivery.getData().getDelivery().getLogi_no());
                // Clear plus addAll swaps the entries while keeping the list object the adapter
                // reads, then notifyDataSetChanged redraws it.
                express.clear();
                express.addAll(delivery.getData().getExpress());
                adapter.notifyDataSetChanged();
                // The list stays visible even with zero entries so the header with carrier and
                // number still shows, and the no-data text appears beneath it.
                express_lv.setVisibility(View.VISIBLE);
                if (express.size() == 0) {
                    noData_tv.setVisibility(View.VISIBLE);
                } else {
                    noData_tv.setVisibility(View.GONE);
                }


            }
        });
    }


    /**
     * 初始化
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        orderSn = getIntent().getStringExtra("orderSn");
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("订单跟踪");
        // The header is added to the list before setAdapter, which ListView required on older
        // platform versions.
        View view = getLayoutInflater().inflate(R.layout.header_my_order_delivery, null);

        logicNumber_tv = view.findViewById(R.id.logicNumber_tv);
        logicName_tv = view.findViewById(R.id.logicName_tv);

        logicNumber_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the trimmed tracking number as plain text; returning true consumes the
                // long press so no normal click follows.
                ClipData clipData = ClipData.newPlainText("text", logicNumber_tv.getText().toString().trim());
                myClipboard.setPrimaryClip(clipData);
                toastL("快递单号已复制");
                return true;
            }
        });

        express_lv.addHeaderView(view);

        adapter = new MyOrderDeliveryAdapter(this, express);
        express_lv.setAdapter(adapter);

        loadData();

        //刷新
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After 500 ms it reloads; finishRefreshing is called as soon as the request
                // starts, so the pull indicator closes while the loading dialog covers the
                // request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        DelyveryActivity.this.refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    /**
     * 初始化控件事件
     */
    public void initViewOper() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    /**
     * Left empty because initView already does all setup through init.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void initOper() {

    }
}
