/*
 * Runs the refund-request screen for one order. On start it reads an order number and an optional
 * SKU id from the Application store, then fetches refund info. It fills the amount from that info
 * and decides whether money goes back the original way or to an account the user picks. The reason
 * spinner and the refund-way checkboxes feed the fields reason and backWay. submit() reads those
 * fields, validates the form, posts a ReturnedOrder and, on success, posts a sticky
 * PostReturnedOrderEvent and closes the screen.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.PostReturnedOrderEvent;
import com.melrolio.app.txyzshop.model.RefundInfo;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.model.ReturnedOrder;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class CancelMoneyActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.shipTitle_tv)
    TextView shipTitle_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.reason_sp)
    Spinner reason_sp;
    @BindView(R.id.original_tv)
    TextView original_tv;

    //退款账号
    @BindView(R.id.return_account)
    EditText return_account;
    @BindView(R.id.return_bankName)
    EditText return_bankName;
    @BindView(R.id.return_bankNumber)
    EditText return_bankNumber;
    @BindView(R.id.return_bankopenName)
    EditText return_bankopenName;
    @BindView(R.id.return_bankdepositName)
    EditText return_bankdepositName;
    @BindView(R.id.moneyWayCb1)
    CheckBox wechat;
    @BindView(R.id.moneyWayCb2)
    CheckBox alipay;
    @BindView(R.id.moneyWayCb3)
    CheckBox bank;
    @BindView(R.id.moneyWay_lay)
    LinearLayout moneyWay_lay;
    @BindView(R.id.runfoundNumTitle)
    TextView runfoundNumTitle;

    /**
     * The spinner shows this list. Entry 0 is a prompt, not a reason, and the selection listener
     * maps it to an empty reason.
     */
    private static final String[] reasons_1 = new String[]{"请选择退款原因", "买错/不想要", "未按照时间发货", "快递一直没有收到", "快递无记录", "其它"};

    private static final String[] reasons_0 = new String[]{"请选择退款原因", "商品质量有问题", "收到商品与描述不符", "不喜欢/不想要", "发票问题", "空包裹", "其它"};

    private ArrayAdapter<String> reasonAdapter_0;


    private RefundInfo refundInfo;

    //微信 支付宝 银行
    private final String WECHAT = "WECHAT";
    /**
     * These are constant variables, so they can serve as case labels in checkpayWay. The layout
     * must tag the six refund-way views with exactly these strings.
     */
    private final String ALIPAY = "ALIPAY";
    private final String BANK = "BANK";


    /**
     * Stays "offline" unless the refund info allows the original way, which switches it to
     * "original". submit() then skips all account fields.
     */
    private String backWay = "offline";


    private String orderSn = "";
    /**
     * Stays null when no SKU id was stored; it is passed as is to getRefundInfo.
     */
    private String skuId = null;
    /**
     * Empty means no reason chosen, and submit() refuses to send the request.
     */
    private String reason = "";

    @Override
    protected void initView() {
        init();
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @OnClick({R.id.moneyWayCb1, R.id.moneyWayCb2, R.id.moneyWayCb3, R.id.moneyWayTv1, R.id.moneyWayTv2, R.id.moneyWayTv3})
    void checkpayWay(View view) {
        // Switching on a null tag throws NullPointerException, and an unknown tag changes nothing.
        // Each case checks exactly one box, so the three checkboxes stay mutually exclusive.
        switch ((String) view.getTag()) {
            case WECHAT:
                showEdit(false);
                wechat.setChecked(true);
                alipay.setChecked(false);
                bank.setChecked(false);
                break;
            case ALIPAY:
                showEdit(false);
                wechat.setChecked(false);
                alipay.setChecked(true);
                bank.setChecked(false);
                break;
            case BANK:
                showEdit(true);
                wechat.setChecked(false);
                alipay.setChecked(false);
                bank.setChecked(true);
                break;
        }
    }

    /**
     * true shows the original-way note and sets backWay. false reveals the chooser, defaults it to
     * WeChat and shows the single account field, but leaves backWay unchanged.
     */
    private void isCanOriginal(boolean iscan) {
        if (iscan) {
            original_tv.setVisibility(View.VISIBLE);
            backWay = "original";
        } else {
            moneyWay_lay.setVisibility(View.VISIBLE);
            wechat.setChecked(true);
            showEdit(false);
        }
    }

    /**
     * true shows the four bank fields and hides the single account field; false does the reverse.
     * The account title is visible in both cases.
     */
    private void showEdit(boolean type) {
        if (type) {
            runfoundNumTitle.setVisibility(View.VISIBLE);
            return_account.setVisibility(View.GONE);
            return_bankdepositName.setVisibility(View.VISIBLE);
            return_bankName.setVisibility(View.VISIBLE);
            return_bankNumber.setVisibility(View.VISIBLE);
            return_bankopenName.setVisibility(View.VISIBLE);
        } else {
            runfoundNumTitle.setVisibility(View.VISIBLE);
            return_account.setVisibility(View.VISIBLE);
            return_bankdepositName.setVisibility(View.GONE);
            return_bankName.setVisibility(View.GONE);
            return_bankNumber.setVisibility(View.GONE);
            return_bankopenName.setVisibility(View.GONE);
        }
    }

    protected void init() {
        initDatas();

    }

    /**
     * Checks alipay, then wechat, then bank. The bank label is what submit() compares against, and
     * "AccountTypeError" is returned when no box is checked.
     */
    private String getAccountType() {
        if (alipay.isChecked()) {
            return "alipayDirectPlugin";
        } else if (wechat.isChecked()) {
            return "weixinPayPlugin";
        } else if (bank.isChecked()) {
            return "银行转账";
        }

        return "AccountTypeError";
    }

    public void initDatas() {
        orderSn = (String) Application.get("Refound_Order_Sn", true);
        // The SKU id is read only when one is present, so skuId otherwise keeps its null.
        if (Application.get("Refound_Order_SkuId", false) != null) {
            skuId = (String) Application.get("Refound_Order_SkuId", true);
        }

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("申请退款");

        shipTitle_tv.setText("订单号：" + orderSn);
        //获取退款信息
        DataUtils.API_SERVICE.getRefundInfo(orderSn, skuId).compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<RestfulShell<RefundInfo>>() {
            @Override
            public void onNext(RestfulShell<RefundInfo> s) {
                // A single-item refund shows the purchase price, otherwise the return money,
                // formatted with two decimals: 12.5 becomes "12.50".
                money_et.setText(String.format("%.2f", s.getData().isSingle() ? s.getData().getPurchase_price() : s.getData().getReturn_money()));
                isCanOriginal(s.getData().getOriginal_way().equals("yes"));
            }

            @Override
            public void onCompleted() {

            }

            // On failure the error is shown and the refund-way chooser is offered. The amount stays
            // empty and backWay stays "offline".
            @Override
            public void onError(Throwable e) {
                toastL(e.getMessage());
                isCanOriginal(false);
            }
        });

        reasonAdapter_0 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reasons_1);
        reasonAdapter_0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reason_sp.setAdapter(reasonAdapter_0);

        reason_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the prompt at position 0 clears reason rather than storing the prompt
                // text.
                if (position == 0) {
                    reason = "";
                    return;
                }
                reason = parent.getAdapter().getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        reasonAdapter_0 = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.reason_rl)
    void selectReason() {
        // Opens the spinner's dropdown, so tapping the whole reason row acts like tapping the
        // spinner.
        reason_sp.performClick();
    }

    @OnClick(R.id.submit_btn)
    void submit() {
        // Validation runs in order: account fields (only when not refunding the original way),
        // then remark, then reason. The first failure shows a message and returns before any
        // request. For example, a bank choice with an empty bank name stops at the bank message.
        ReturnedOrder returnedOrder = new ReturnedOrder();
        returnedOrder.setRefund_way(backWay);

        if (!backWay.equals("original")) {
            returnedOrder.setAccount_type(getAccountType());
            // A second call returns the same value as the first, since nothing changes the
            // checkboxes in between.
            if (getAccountType().equals("银行转账")) {
                //银行卡
                if (AndroidUtils.isEditTextEmity(return_bankdepositName) || AndroidUtils.isEditTextEmity(return_bankName) || AndroidUtils.isEditTextEmity(return_bankNumber) || AndroidUtils.isEditTextEmity(return_bankopenName)) {
                    AndroidUtils.show("请完善银行卡信息！");
                    return;
                }
                returnedOrder.setBank_account_name(AndroidUtils.getEtTrim(return_bankopenName));
                returnedOrder.setBank_account_number(AndroidUtils.getEtTrim(return_bankNumber));
                returnedOrder.setBank_deposit_name(AndroidUtils.getEtTrim(return_bankdepositName));
                returnedOrder.setBank_name(AndroidUtils.getEtTrim(return_bankName));
            } else {
                //微信，支付宝
                if (AndroidUtils.isEditTextEmity(return_account)) {
                    AndroidUtils.show("请完善退款账号信息");
                    return;
                }
                returnedOrder.setReturn_account(AndroidUtils.getEtTrim(return_account));
            }
        }
        returnedOrder.setOrder_sn(orderSn);

        returnedOrder.setCustomer_remark(remark_et.getText().toString());

        if (AndroidUtils.isEmpty(returnedOrder.getCustomer_remark())) {
            AndroidUtils.show("请输入详细的问题描述!");
            return;
        }
        if (AndroidUtils.isEmpty(reason)) {
            AndroidUtils.show("请选择退款原因!");
            return;
        }

        returnedOrder.setRefund_reason(reason);
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(CancelMoneyActivity.this);
        loadingDialog.show();

        DataUtils.confrimCancelMoneyOrder(returnedOrder, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart s) {
                loadingDialog.dismiss();
                AndroidUtils.show("退款申请提交成功,请您等待客服人员的审核!");
                // The event is sticky, so a subscriber that registers after this screen closes
                // still receives it.
                EventBus.getDefault().postSticky(new PostReturnedOrderEvent());
                popActivity();
            }
        });
    }

    @Override
    protected int getLay() {
        // The layout must contain every id bound in the fields and click handlers above.
        return R.layout.activity_refund_order;
    }

    @Override
    protected void initOper() {

    }
}
