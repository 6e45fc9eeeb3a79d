/*
 * Shows the coupons available for the order being confirmed and lets the user apply one. On start,
 * initView runs initDatas, which loads the coupon list stored in Application under "bonusList" and
 * sets up the title bar. It then runs initViewOper, which shows either the empty view or a list
 * backed by the adapter. Tapping an item sends the store and coupon ids to the server. On success
 * the selection is updated and the adapter's discount amount is posted as a sticky PushBonusEvent;
 * any other result posts zero.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.ConfirmOrderBounsAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.PushBonusEvent;
import com.melrolio.app.txyzshop.model.Bonus;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class OrderBonusActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.bonus_lv)
    ListView bonus_lv;
    @BindView(R.id.noData_ll)
    LinearLayout noData_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private Bonus bonusList;
    private ConfirmOrderBounsAdapter adapter;

    @Override
    protected void initView() {
        init();
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // initViewOper reads this field, so initDatas must run first; a null result leads to the
        // empty view.
        bonusList = (Bonus) Application.get("bonusList", true);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("优惠券");
    }

    public void initViewOper() {
        // A null object, a null list and an empty list all count as no coupons, so the adapter is
        // built only when there is at least one.
        if (bonusList == null || bonusList.getData() == null || bonusList.getData().size() == 0) {
            showNoData();
            return;
        }
        noData_ll.setVisibility(View.GONE);
        bonus_lv.setVisibility(View.VISIBLE);
        adapter = new ConfirmOrderBounsAdapter(this, bonusList, new ConfirmOrderBounsAdapter.onClickListener() {

            @Override
            public void onClick(final Bonus.DataBean dataBean, final boolean checked) {
                // With no coupons, taps are ignored and no request is sent.
                if (bonusList.getData().size() == 0) {
                    return;
                }
                // The loading view is dismissed in both onNext and onError, since onCompleted does
                // nothing.
                txyzshopLoadShow();
                DataUtils.API_SERVICE.useBouns(dataBean.getStore_id(), dataBean.getBonus_id())
                        .compose(ThreadFromUtils.defaultSchedulers()).subscribe(new Observer<RestfulShell<Void>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        txyzshopLoadDismiss();
                        AndroidUtils.show("优惠券使用失败");
                    }

                    @Override
                    public void onNext(RestfulShell<Void> shell) {
                        txyzshopLoadDismiss();
                        // A result of 1 counts as success. A sticky post keeps the latest event,
                        // so a subscriber that registers after this screen closes still receives
                        // the amount.
                        if (shell.getResult() == 1) {
                            // Clearing every item before checking this one leaves at most one
                            // coupon checked. When checked is false, no item's state changes, but
                            // the list is still refreshed and the amount is posted again.
                            if (checked) {
                                uncheckedItem();
                                dataBean.setCheck(true);
                            }
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().postSticky(new PushBonusEvent(adapter.getTypeMoney()));
                        } else {
                            // Any other result posts a zero discount, which replaces whatever
                            // amount was posted before in the sticky event.
                            EventBus.getDefault().postSticky(new PushBonusEvent(0d));
                        }
                    }
                });
            }

        });
        bonus_lv.setAdapter(adapter);
    }

    private void showNoData() {
        bonus_lv.setVisibility(View.GONE);
        noData_ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    /**
     * This walks the adapter's list rather than the activity's field, so it must only be called
     * once the adapter exists.
     */
    private void uncheckedItem() {
        for (Bonus.DataBean dataBean : adapter.bonusList.getData()) {
            dataBean.setCheck(false);
        }
    }

    @Override
    protected void initOper() {

    }

    @Override
    protected int getLay() {
        return R.layout.activity_checkout_bonus;
    }
}
