/*
 * Barcode scan screen that scans once when opened and again on each tap of the preview. It looks
 * the code up on the server, opens that product's detail page and closes itself on success. An
 * empty scan result does nothing. An unknown code shows a message naming the barcode, and the
 * screen stays open for another try.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import camera.ScanStandIn;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.GoodSingle;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;

/**
 * 扫一扫：识别商品条码，打开商品详情
 */
public class ScanActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("扫一扫");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
        scan();
    }

    /**
     * 取景框里没有条码时不做处理，点击取景框再识别一次
     */
    @OnClick(R.id.scan_preview)
    void scan() {
        // barcode is final so that the failure callback can put it into its message.
        final String barcode = ScanStandIn.scan();
        if (AndroidUtils.isEmpty(barcode)) {
            return;
        }
        txyzshopLoadShow();
        DataUtils.getBrCodeGoodsDetail(barcode, new DataUtils.Get<GoodSingle>() {
            @Override
            public void Success(GoodSingle data) {
                txyzshopLoadDismiss();
                ActivityUtils.gotoGoodDetailActivity(ScanActivity.this, data.getData().getGoods_id());
                // Finished after opening the detail page, so pressing back from there skips the
                // scanner.
                finish();
            }

            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                toastL("未找到条码为" + barcode + "的商品！");
            }
        });
    }
}
