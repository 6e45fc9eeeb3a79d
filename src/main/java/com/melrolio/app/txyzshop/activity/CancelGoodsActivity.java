/*
 * After-sales request form. It reads an order number and an optional sku id from the Application
 * store and fetches refund info asynchronously. It then builds one product row per matching
 * product and lets the user pick refund-only or return-goods, a refund channel, a reason and a
 * remark. onNext sets the shared state that the click handlers and submit read: refundInfo,
 * goodsList and the row views (itemNumberTv, num_lay, num_tv_no). click treats a null itemNumberTv
 * as "data not loaded yet". submit validates the form, sends it through one of two DataUtils calls
 * chosen by serviceType, posts sticky refresh events on success and closes the screen.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.RefreshOrderDetail;
import com.melrolio.app.txyzshop.event.UpOrderEvent;
import com.melrolio.app.txyzshop.image_utils.GildeRoundTransform;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.RefundInfo;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.model.ReturnedOrder;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

//申请售后页面

public class CancelGoodsActivity extends BaseActivity {


    /**
     * itemNumberTv and the row fields below it are reassigned for each row in initViewOper, so
     * after the loop they point at the last row built. They stay null until the request succeeds.
     */
    private TextView itemNumberTv;

    LinearLayout num_lay;

    ImageButton numberReduceIb;
    ImageButton numberAddIb;
    TextView num_tv_no;
    /**
     * wechat, alipay and bank behave as a single choice: checkpayWay checks the tapped one and
     * unchecks the other two.
     */
    @BindView(R.id.moneyWayCb1)
    CheckBox wechat;
    //微信支付
    private final String WECHAT = "WECHAT";
    @BindView(R.id.moneyWayCb2)
    CheckBox alipay;

    //支付宝
    private final String ALIPAY = "ALIPAY";
    @BindView(R.id.moneyWayCb3)
    CheckBox bank;
    //银行
    private final String BANK = "BANK";
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.original_tv)
    TextView original_tv;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.moneyWay_lay)
    LinearLayout moneyWay_lay;
    @BindView(R.id.return_bankNumber)
    EditText return_bankNumber;
    @BindView(R.id.return_bankdepositName)
    EditText return_bankdepositName;
    @BindView(R.id.return_bankopenName)
    EditText return_bankopenName;
    @BindView(R.id.return_account)
    EditText return_account;
    @BindView(R.id.return_bankName)
    EditText return_bankName;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.reason_sp)
    Spinner reason_sp;
    @BindView(R.id.num_tv)
    TextView num_tv;
    private List<CartModel.ProductListBean> goodsList;

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.thumbnail_iv)
    ImageView thumbnail_iv;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.goods_ll)
    LinearLayout goodsll;
    @BindView(R.id.runfoundNumTitle)
    TextView runfoundNumTitle;

    @BindView(R.id.ServiceType_goods_cb)
    CheckBox ServiceType_goods_cb;
    @BindView(R.id.ServiceType_money_cb)
    CheckBox ServiceType_money_cb;
    private ArrayAdapter<String> reasonAdapter;
    /**
     * An empty string means no reason chosen, and submit refuses it.
     */
    private String reason="";
    private String orderSn;
    /**
     * Starts as "offline". It becomes "original" when the server allows refunding the original
     * way, and in that case submit skips the account fields entirely.
     */
    private String backWay="offline";
    private RefundInfo refundInfo;
    /**
     * Null means the whole order. Then the cancel_goods layout is hidden, every product gets a
     * row, and no sku_id or return_num is sent.
     */
    private String skuId=null;
    /**
     * Index 0 is a prompt. The selection listener maps it to an empty reason.
     */
    private static final String[] reasons = new String[]{
            "请选择退货原因","买错/不想要","未按照时间发货","快递一直没有收到","快递无记录","其它"
    };
    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }
    /**
     * Either "refund" or "returned", switched in click. It picks the submit endpoint and is sent
     * as refuseType.
     */
    private String serviceType="refund";//默认为退款

    @Override
    protected void initView() {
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

    }

    //初始化数据
    public void initDatas() {
        ServiceType_money_cb.setChecked(true);
        // Both keys are read before the request below uses them.
        orderSn = (String) Application.get("RefoundOrderSn", true);

        skuId = (String) Application.get("RefoundSkuid", true);

        // With no sku id, the cancel-goods section is hidden.
        if (skuId == null)
            findViewById(R.id.cancel_goods_lay).setVisibility(View.GONE);

        // Asynchronous. refundInfo and goodsList stay unset until onNext runs. onError tells
        // the user and closes the form.
        DataUtils.API_SERVICE.getRefundInfo(orderSn, skuId)
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<RestfulShell<RefundInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastL("获取售后信息失败");
                        popActivity();
                    }

                    @Override
                    public void onNext(RestfulShell<RefundInfo> info) {
                        // The order matters here. goodsList must be set before initViewOper
                        // iterates it, and refundInfo must be set before the amount text and the
                        // row button handlers read it.
                        refundInfo = info.getData();
                        goodsList = refundInfo.getOrder().getProductList();
                        initViewOper();
                        // For a single-item refund the amount is unit price times bought quantity,
                        // for example 12.5 × 2 shows "25.00元" followed by the return points.
                        // Otherwise the server's return_money is shown as is. The points are
                        // always getReturn_point.
                        money_et.setText(String.format("%.2f元 %d积分"
                                ,refundInfo.isSingle()?
                                        refundInfo.getPurchase_price() * refundInfo.getBuy_num():
                                        refundInfo.getReturn_money() ,refundInfo.getReturn_point())
                        );

                        // Only the exact value "yes" enables an original-way refund. Anything else
                        // shows the channel choice with WeChat preselected.
                        isCanOriginal(refundInfo.getOriginal_way().equals("yes"));
                    }
                });

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("售后申请");
        // The reason spinner is set up synchronously, so it works before the request completes.
        reasonAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reasons);
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reason_sp.setAdapter(reasonAdapter);

        reason_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt entry, so it clears the reason.
                if (position == 0) {
                    reason = "";
                } else {
                    reason = parent.getAdapter().getItem(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void initViewOper() {
        // Only products matching skuId get a row. Products whose id differs are skipped.
        for (CartModel.ProductListBean productBean : goodsList) {
            // When a sku id is given, only the product whose id equals it gets a row.
            if(skuId != null && productBean.getProduct_id() != Integer.valueOf(skuId))
                continue;
            View view = getLayoutInflater().inflate(R.layout.cancelgoods_item, null);

            CheckBox selectCb = (CheckBox) view.findViewById(R.id.select_cb);
            selectCb.setChecked(true);
            ImageView thumbnailIv = (ImageView) view.findViewById(R.id.thumbnail_iv);
            TextView nameTv = (TextView) view.findViewById(R.id.name_tv);
            TextView priceTv = (TextView) view.findViewById(R.id.price_tv);
            itemNumberTv = (TextView) view.findViewById(R.id.number_tv);
            num_lay = (LinearLayout) view.findViewById(R.id.number_rl);
            numberReduceIb = (ImageButton) view.findViewById(R.id.numberReduce_ib);
            numberAddIb = (ImageButton) view.findViewById(R.id.numberAdd_ib);
            // The quantity stepper starts hidden and the fixed "x" count is shown. click swaps the
            // two when return-goods is chosen.
            num_lay.setVisibility(View.GONE);
            num_tv_no = (TextView) view.findViewById(R.id.num_tv_no);
            num_tv_no.setText("x" + productBean.getNum());


            // An image is only requested when the URL is non-empty. The placeholder shows while
            // loading and the error drawable shows on failure.
            if (!AndroidUtils.isEmpty(productBean.getGoods_image())) {
                Glide.with(this)
                        .load(productBean.getGoods_image())
                        .transform(new GildeRoundTransform(getBaseContext(), 5))
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_error)
                        .into(thumbnailIv);
            }
            int num = productBean.getNum();

            nameTv.setText(productBean.getName());
            priceTv.setText(String.format("￥%.2f", productBean.getPurchase_price()));
            if (productBean.getPoint() != 0) {
                // Total points divided by the quantity gives the points per unit. For example, 30
                // points over 3 items shows "+10积分".
                String str = priceTv.getText().toString() + " +" + productBean.getPoint()/productBean.getNum() + "积分";
                priceTv.setText(str);
            }

            itemNumberTv.setText(num + "");
            numberAddIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count may rise only up to the purchased quantity. For example, with 3
                    // bought and 3 shown, the tap computes 4 and is refused with a toast. For
                    // non-single orders the amount stays return_money whatever the count.
                    int num = Integer.valueOf(itemNumberTv.getText().toString()) + 1;
                    if (num <= productBean.getNum()) {
                        money_et.setText(String.format("%.2f元 %d积分"
                                ,refundInfo.isSingle()?
                                        refundInfo.getPurchase_price() * num:
                                        refundInfo.getReturn_money() ,refundInfo.getReturn_point())
                        );
                        itemNumberTv.setText(num + "");
                    } else {
                        toastL("不能超过购买数量！");
                    }
                }
            });

            numberReduceIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count never drops below 1. A tap at 1 computes 0 and only shows a toast.
                    int num = Integer.valueOf(itemNumberTv.getText().toString()) - 1;
                    if (num > 0) {
                        money_et.setText(String.format("%.2f元 %d积分"
                                ,refundInfo.isSingle()?
                                        refundInfo.getPurchase_price() * num:
                                        refundInfo.getReturn_money() ,refundInfo.getReturn_point())
                        );
                        itemNumberTv.setText(num + "");
                    } else {
                        toastL("不能小于1件");
                    }


                }
            });
            selectCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectCb.isChecked()) {
                        // Copies the checkbox state onto the product bean's flag.
                        productBean.setFlag(true);
                    } else {
                        productBean.setFlag(false);
                    }
                }
            });

            // Rows are appended to goods_ll in list order.
            goodsll.addView(view);
        }
    }

    @OnClick(R.id.numberReduce_ib)
    void numberReduce() {
        // Works on the layout's own num_tv, separate from the row counters. It stops at 1.
        int num = AndroidUtils.toInt(num_tv.getText().toString(), 1);
        if (num <= 1)
            return;
        num_tv.setText((num - 1) + "");

    }

    @OnClick({R.id.ServiceType_money_cb, R.id.ServiceType_goods_cb})
    void click(View v) {
        // Before any row exists, a tap only restores both boxes to the current serviceType,
        // undoing the toggle the CheckBox applied to itself.
        if (itemNumberTv == null) {
            ServiceType_money_cb.setChecked(serviceType.equals("refund"));
            ServiceType_goods_cb.setChecked(serviceType.equals("returned"));
            return;
        }
        // The branch is chosen by the view's tag. A tag other than "refund" is treated as
        // returned.
        if (v.getTag().equals("refund")) {
            serviceType = "refund";
            ServiceType_money_cb.setChecked(true);
            ServiceType_goods_cb.setChecked(false);
            // Going back to refund resets the count to the first product's full quantity and
            // restores the full amount text.
            itemNumberTv.setText(goodsList.get(0).getNum() + "");
            num_lay.setVisibility(View.GONE);
            num_tv_no.setVisibility(View.VISIBLE);

            money_et.setText(String.format("%.2f元 %d积分"
                    ,refundInfo.isSingle()?
                            refundInfo.getPurchase_price() * refundInfo.getBuy_num():
                            refundInfo.getReturn_money() ,refundInfo.getReturn_point())
            );
        } else {
            serviceType = "returned";
            ServiceType_money_cb.setChecked(false);
            ServiceType_goods_cb.setChecked(true);
            num_lay.setVisibility(View.VISIBLE);
            num_tv_no.setVisibility(View.GONE);
        }

    }


    @Override
    protected int getLay() {
        return R.layout.activity_returned_order;
    }

    @Override
    protected void onDestroy() {
        // References are cleared before the superclass teardown.
        reasonAdapter = null;
        goodsList = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.selectReason_ib)
    void selectReason() {
        // The image button just opens the spinner's dropdown.
        reason_sp.performClick();
    }

    /**
     * 确认提交申请
     */
    @OnClick(R.id.confrimCancel_btn)
    void submit() {


        // Checks run in a fixed order: account details (only when not original), then remark, then
        // reason. The first failing check shows a message and returns before any request or
        // loading indicator.
        ReturnedOrder order = new ReturnedOrder();
        order.setRefund_way(backWay);
        if (!backWay.equals("original")) {
            order.setAccount_type(getAccountType());
            // A bank transfer needs all four bank fields. Any other channel needs only
            // return_account.
            if (getAccountType().equals("银行转账")) {
                if (AndroidUtils.isEditTextEmity(return_bankdepositName) ||
                        AndroidUtils.isEditTextEmity(return_bankName) ||
                        AndroidUtils.isEditTextEmity(return_bankNumber) ||
                        AndroidUtils.isEditTextEmity(return_bankopenName)) {
                    AndroidUtils.show("请完善银行卡信息！");
                    return;
                }
                order.setBank_account_name(AndroidUtils.getEtTrim(return_bankopenName));
                order.setBank_account_number(AndroidUtils.getEtTrim(return_bankNumber));
                order.setBank_deposit_name(AndroidUtils.getEtTrim(return_bankdepositName));
                order.setBank_name(AndroidUtils.getEtTrim(return_bankName));
            } else {
                if (AndroidUtils.isEditTextEmity(return_account)) {
                    AndroidUtils.show("请完善退款账号信息");
                    return;
                }

                order.setReturn_account(AndroidUtils.getEtTrim(return_account));
            }
        }

        order.setOrder_sn(orderSn);
        order.setCustomer_remark(remark_et.getText().toString());
        if (AndroidUtils.isEmpty(order.getCustomer_remark())) {
            AndroidUtils.show("请输入详细的问题描述!");
            return;
        }
        if (AndroidUtils.isEmpty(reason)) {
            AndroidUtils.show("请选择退款原因!");
            return;
        }

        // The quantity shown in the row counter is parsed here. It is sent as return_num only when
        // a sku id is set.
        Integer num = Integer.valueOf(itemNumberTv.getText().toString().trim());
        order.setRefund_point(refundInfo.getReturn_point());
        order.setRefund_reason(reason);
        order.setRefuseType(serviceType);
        if(skuId != null) {
            order.setSku_id(Integer.valueOf(skuId));
            order.setReturn_num(num);
        }

        // Each callback below dismisses this loading indicator before showing its toast.
        txyzshopLoadShow();

        // A return-goods request and a refund-only request go to different DataUtils calls but
        // build the same order.
        if (serviceType.equals("returned")) {
            DataUtils.confrimCancelGoodsOrder(order, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable e) {
                    txyzshopLoadDismiss();
                    toastL(e.getMessage());
                }

                @Override
                public void Success(ToCart data) {
                    txyzshopLoadDismiss();
                    toastL(data.getMessage());
                    // Posted as sticky events so order screens receive them even if they subscribe
                    // after this screen closes.
                    EventBus.getDefault().postSticky(new UpOrderEvent());
                    EventBus.getDefault().postSticky(new RefreshOrderDetail());
                    popActivity();
                }
            });
        } else {
            DataUtils.confrimCancelMoneyOrder(order, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable e) {
                    txyzshopLoadDismiss();
                    toastL(e.getMessage());
                }

                @Override
                public void Success(ToCart data) {
                    txyzshopLoadDismiss();
                    toastL(data.getMessage());
                    EventBus.getDefault().postSticky(new UpOrderEvent());
                    EventBus.getDefault().postSticky(new RefreshOrderDetail());
                    popActivity();

                }
            });
        }

    }

    /**
     * Maps the checked box to the account type string. Alipay is tested before WeChat, and bank is
     * tested last. "AccountTypeError" is returned when none is checked.
     */
    private String getAccountType() {
        if (alipay.isChecked()) {
            return "alipayDirectPlugin";
        } else if (wechat.isChecked()) {
            return "weixinPayPlugin";
        }

        if (bank.isChecked()) {
            return "银行转账";
        }
        return "AccountTypeError";
    }

    /**
     * 支付方式
     */
    @OnClick({R.id.moneyWayCb1, R.id.moneyWayCb2, R.id.moneyWayCb3, R.id.moneyWayCb1_text, R.id.moneyWayCb3_text, R.id.moneyWayCb2_text})
    void checkpayWay(View v) {
        // Tags that match none of the three constants leave the selection unchanged.
        switch ((String) v.getTag()) {
            //微信支付
            case WECHAT: {
                //微信转账

                showEdit(false);
                alipay.setChecked(false);
                bank.setChecked(false);
                wechat.setChecked(true);
                break;

            }
            //支付宝
            case ALIPAY: {
                //支付宝
                showEdit(false);
                alipay.setChecked(true);
                bank.setChecked(false);
                wechat.setChecked(false);
                break;

            }
            //银行
            case BANK: {
                //银行

                showEdit(true);


                alipay.setChecked(false);
                bank.setChecked(true);
                wechat.setChecked(false);

                break;

            }

        }
    }


    private void isCanOriginal(boolean canOriginal) {
        // An original-way refund shows the note and needs no account. Otherwise the channel
        // section appears with WeChat checked and the single account field shown.
        if (canOriginal) {
            original_tv.setVisibility(View.VISIBLE);
            backWay="original";
        } else {
            moneyWay_lay.setVisibility(View.VISIBLE);
            wechat.setChecked(true);
            showEdit(false);
        }


    }

    /**
     * 显示退款账号编辑框 还是显示银行编辑框
     */
    private void showEdit(boolean isshowBankeEdit) {
        // Both branches show the section title. The bank branch shows the four bank fields, and
        // the other branch shows only the single account field.
        if (isshowBankeEdit) {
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
}
