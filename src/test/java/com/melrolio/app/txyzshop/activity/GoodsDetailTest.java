package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends ShopTest {

    static GoodsActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra(GoodsActivity.GOOD_ID_EXTRA, goodsId);
        GoodsActivity a = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        waitUntil(() -> a.goodsActDetail != null && a.goodsActDetail.getView() != null);
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsGalleryStoreCouponsAndPromotion() {
        signIn("test", "123456");
        GoodsActivity a = open("101");
        View d = a.goodsActDetail.getView();
        RecyclerView coupons = d.findViewById(R.id.bonus_list);
        waitUntil(() -> text(d, R.id.galleryIndex_tv).equals("1/2") && text(d, R.id.goods_shop_name).equals("自营旗舰店")
                && coupons.getAdapter().getItemCount() == 2 && d.findViewById(R.id.goods_pro_datailgroup_gift_lin).getVisibility() == View.VISIBLE);
        assertTrue(text(d, R.id.name_tv).endsWith("999感冒灵颗粒"));
        assertEquals("赠品【便携药盒】", text(d, R.id.goods_pro_datailgroup_gift_tv));
        assertEquals("120", text(d, R.id.goods_shop_collectnum));
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1000, 200);
        coupons.getChildAt(1).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        coupons.getChildAt(0).performClick();
        waitUntil(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }
}
