/*
 * Shows the details of one refund or return request. initView runs initDatas, which takes the
 * order number from the Application store, and then initViewOper, which requests the detail
 * through DataUtils. On success the response goes into returnedOrder, and showData fills the
 * title, amount, number, time, status, refund method, account, reason and a short goods list. On
 * failure only a toast appears, and the views keep their layout content.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.BackOrderDatail;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

/**
 * 我的退货、款单详情页面
 */

public class ShowCancelOrderActivity extends BaseActivity {


    @BindView(R.id.account_tv)
    TextView account_tv;
    @BindView(R.id.backWay_tv)
    TextView backWay_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.items_ll)
    LinearLayout items_ll;
    @BindView(R.id.reason_tv)
    TextView reason_tv;
    @BindView(R.id.sn_tv)
    TextView sn_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;

    private String orderSn;
    /**
     * This is set only in the success callback; showData reads it and relies on it and its refund
     * part being non-null.
     */
    private BackOrderDatail.DataBean returnedOrder;

    @Override
    protected void initView() {
        init();
    }




    private void showData() {
        //退货

        if (returnedOrder.getRefund().getRefuse_type().equals("return_goods")){
           title_tv.setText("退换货详情");
        }else {
            title_tv.setText("退款详情");
        }
        //根据类型显示是积分还是金钱

        if (returnedOrder.getRefund().getRefund_point()==0){
            price_tv.setText(String.format("%.2f",returnedOrder.getRefund().getRefund_price()));

        }else {
            //判断余额是否为0，如是则单独显示积分
            if (returnedOrder.getRefund().getRefund_price()==0){
                price_tv.setText(String.format("%d积分",returnedOrder.getRefund().getRefund_point()));
            }else {
                price_tv.setText(String.format("%.2f +%d积分",returnedOrder.getRefund().getRefund_price(),returnedOrder.getRefund().getRefund_point()));
            }

        }
        sn_tv.setText(returnedOrder.getRefund().getSn());
        // The create time is turned into text by AndroidUtils.toString using a full date-time
        // pattern.
        time_tv.setText(AndroidUtils.toString(returnedOrder.getRefund().getCreate_time(),"yyyy-MM-dd HH:mm:ss"));
        status_tv.setText(returnedOrder.getRefund().getRefund_status_text());
        backWay_tv.setText(returnedOrder.getRefund().getAccount_type_text());
        // A null return account shows a fixed text for refunding along the original route; an
        // empty string is shown as it is.
        if (returnedOrder.getRefund().getReturn_account()==null){
            account_tv.setText("原路退回");
        }else {
            account_tv.setText(returnedOrder.getRefund().getReturn_account());
        }
        reason_tv.setText(returnedOrder.getRefund().getRefund_reason());
        // At most two rows are added: at i 0 the first goods item, and at i 1 a placeholder row,
        // after which the method returns. With three goods that gives the first item plus the
        // placeholder, with one goods just the item, and with an empty list nothing.
        for (int i = 0; i < returnedOrder.getGoodsList().size(); i++) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so these 5-unit gaps are not scaled by screen density.
            params.setMargins(0, 5, 0, 5);
            //只显示第一件商品，其余用省略图代替
            if (i > 0) {
                LinearLayout view =
                        (LinearLayout) getLayoutInflater().inflate(R.layout.item_myorder_single_item, null);
                ImageView thumbnailIv = view.findViewById(R.id.thumbnail_iv);
                TextView nameTv = view.findViewById(R.id.name_tv);

                Glide.with(this).load(R.drawable.andsoon)
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_error)
                        .into(thumbnailIv);

                // The placeholder row's name is blanked so that the row shows only the image.
                nameTv.setText("");
                items_ll.addView(view, params);
                // This return ends showData, not just the loop; nothing follows the loop, so the
                // effect is to stop after the placeholder.
                return;
            }
            // Index 0 is used directly because this line is only reached when i is 0.
            BackOrderDatail.RefundGoods myOrderItemEntity = returnedOrder.getGoodsList().get(0);

            LinearLayout view =
                    (LinearLayout) getLayoutInflater().inflate(R.layout.item_myorder_single_item, null);
            ImageView thumbnailIv = view.findViewById(R.id.thumbnail_iv);
            TextView nameTv = view.findViewById(R.id.name_tv);

            Glide.with(this).load(myOrderItemEntity.getGoods_image())
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_error)
                    .into(thumbnailIv);

            nameTv.setText(myOrderItemEntity.getGoods_name());
            items_ll.addView(view, params);
        }



    }

    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }

    protected void init() {
        // initDatas must run first because the request in initViewOper uses orderSn.
        initDatas();
        initViewOper();
    }
    public void initDatas() {
        orderSn = (String) Application.get("orderSn", true);
        
        // back_iv is made visible here; clicking it pops this activity.
        back_iv.setVisibility(View.VISIBLE);
    }


    public void initViewOper() {

        // On failure the error message is shown.
        DataUtils.getBackOrderDetail(orderSn, new DataUtils.Get<BackOrderDatail>() {
            @Override
            public void Success(BackOrderDatail datail) {
                // The data is stored before showData runs because showData reads the field rather
                // than taking a parameter.
                returnedOrder = datail.getData();
                showData();
            }

            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }
        });
    }

    @Override
    protected int getLay() {
        return R.layout.activity_my_returned_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }
}
