/*
 * Shows the result screen after an order is submitted or paid. It reads the order, the payment
 * method and a type flag from the launching intent, then fills in the amount and the method name.
 * It offers three exits: back and the 完成 label return to HomeActivity with a sticky IndexEvent(2),
 * the home button does the same with IndexEvent(0), and the order button opens MyOrderActivity.
 */
package com.melrolio.app.txyzshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.IndexEvent;
import com.melrolio.app.txyzshop.model.Order;
import com.melrolio.app.txyzshop.model.Payment;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.amount_tv)
    TextView amount_tv;
    @BindView(R.id.payment_tv)
    TextView payment_tv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private Order order = null;
    private Payment.PaymentMethodVo payment = null;
    /**
     * 1 means the order was paid; any other value, including the 0 used when the extra is absent,
     * means it was only submitted.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Data must be read before initViewOper runs, because that step reads order and payment.
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("order") != null) {
                order = (Order) getIntent().getSerializableExtra("order");
            }
            if (getIntent().getSerializableExtra("payment") != null) {
                payment = (Payment.PaymentMethodVo) getIntent().getSerializableExtra("payment");
            }

            // PaymentSwitchActivity passes 1 here after a successful payment.
            type = getIntent().getIntExtra("typeid", 0);
        }

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("完成");
        right_tv.setTextColor(getResources().getColor(R.color.light));

        if (type == 1) {
            title_tv.setText("订单支付成功");
        } else {
            title_tv.setText("订单提交成功");
        }
    }

    public void initViewOper() {
        payment_tv.setText(payment.getMethod_name());
        // Two decimals with a yuan sign, e.g. 12.5 shows as ￥12.50.
        amount_tv.setText(String.format("￥%.2f", order.getData().getOrder_price()));
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the same exit as the 完成 label instead of returning to the previous
        // screen.
        orderFinish();
    }

    @OnClick(R.id.right_tv)
    void orderFinish() {
        startActivity(HomeActivity.class);
        // Posted sticky so a subscriber that registers after HomeActivity starts still receives
        // the tab index.
        EventBus.getDefault().postSticky(new IndexEvent(2));
    }

    @OnClick(R.id.toIndex_btn)
    void toIndex() {
        this.startActivity(HomeActivity.class);
        EventBus.getDefault().postSticky(new IndexEvent(0));
    }

    @OnClick(R.id.viewOrder_btn)
    void viewOrder() {
        startActivity(MyOrderActivity.class);
        // Only this exit finishes the activity itself.
        finish();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_checkout_success;
    }
}
