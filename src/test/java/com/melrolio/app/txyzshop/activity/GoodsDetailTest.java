/*
 * Exercises the goods detail screen. open() starts GoodsActivity for a goods id and waits until
 * the detail fragment has a view; each test then reads the detail, spec or comment fragment as its
 * data arrives. Clicks go through Screens.click, and the screens a click starts are checked by the
 * intent they receive. Goods 101 carries the gallery, coupons, gift promotion, specs and comments;
 * 106 is a group buy, 102 has a quantity step, 104 has no stock and 999 does not exist.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static com.melrolio.app.txyzshop.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.fragment.GoodsActComment;
import com.melrolio.app.txyzshop.view.FlowLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends ShopTest {

    static GoodsActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra(GoodsActivity.GOOD_ID_EXTRA, goodsId);
        GoodsActivity a = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        // The detail fragment gets its view after setup, so the field is polled before the view is
        // used.
        waitUntil(() -> a.goodsActDetail != null && a.goodsActDetail.getView() != null);
        return a;
    }

    /** Clicks as a user does: ButterKnife ignores a second click until the main looper has run. */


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
        // Measuring and laying out the RecyclerView makes it create its row views, which
        // getChildAt can then return for clicking.
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1000, 200);
        // The second coupon is claimed. The first was already claimed by this member, so it
        // answers with the already-received toast.
        click(coupons.getChildAt(1));
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        click(coupons.getChildAt(0));
        waitUntil(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupBuyShowsItsPriceAndCountsDown() {
        GoodsActivity a = open("106");
        View d = a.goodsActDetail.getView();
        waitUntil(() -> text(d, R.id.count_down_day).endsWith("天"));
        assertEquals("团购", text(d, R.id.promotion_money_money_type_tv));
        assertEquals("￥149.00", text(d, R.id.promotion_money_money_big_tv));
        assertEquals(View.VISIBLE, d.findViewById(R.id.count_down_lay).getVisibility());
    }

    @Test
    public void specChoosesTheProductAndAddsToCart() {
        signIn("test", "123456");
        GoodsActivity a = open("101");
        View s = a.goodsSpecFragment.getView();
        waitUntil(() -> ((ViewGroup) s.findViewById(R.id.goodsSpec_ll)).getChildCount() == 1);
        // tv_add_cart brings up the spec panel with one spec group of two values. Choosing the
        // second value updates the price in both the panel and the detail, and the stock with it.
        click(a.findViewById(R.id.tv_add_cart));
        FlowLayout values = s.findViewById(R.id.spec_value_layout);
        assertEquals(2, values.getChildCount());
        click(values.getChildAt(1));
        assertEquals("22.00", text(s, R.id.price_tv));
        assertEquals("￥22.00", text(a.goodsActDetail.getView(), R.id.price_tv));
        assertEquals("100", text(a.goodsActDetail.getView(), R.id.store_tv));
        click(s.findViewById(R.id.plus_ib));
        assertEquals("2", text(s, R.id.count_et));
        click(s.findViewById(R.id.addToCart_tv));
        // A successful add also sets the activity's cart count to 1.
        waitUntil(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()) && text(a, R.id.tv_cart_count).equals("1"));
    }

    @Test
    public void quantityMustBeAMultipleOfTheStep() {
        signIn("test", "123456");
        GoodsActivity a = open("102");
        View s = a.goodsSpecFragment.getView();
        // Goods 102 is sold in steps of 2, so the count starts at 2. Adding 3 is refused, and plus
        // from 3 gives 4, the next multiple.
        waitUntil(() -> text(s, R.id.count_et).equals("2"));
        ((EditText) s.findViewById(R.id.count_et)).setText("3");
        click(s.findViewById(R.id.addToCart_tv));
        assertEquals("请按2的倍数购买", ShadowToast.getTextOfLatestToast());
        click(s.findViewById(R.id.plus_ib));
        assertEquals("4", text(s, R.id.count_et));
    }

    @Test
    public void unknownGoodsLeavesNoLoaderAndNothingToShare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra(GoodsActivity.GOOD_ID_EXTRA, "999");
        GoodsActivity a = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        // Share is tapped while no goods data exists. The not-found toast appears, and the latest
        // dialog is not left showing.
        click(a.findViewById(R.id.share));
        waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noStockDisablesAddToCart() {
        GoodsActivity a = open("104");
        // Without stock, both add buttons, the one on the activity and the one in the spec panel,
        // become unclickable once the data loads.
        waitUntil(() -> !a.findViewById(R.id.tv_add_cart).isClickable());
        View s = a.goodsSpecFragment.getView();
        waitUntil(() -> s != null && !s.findViewById(R.id.addToCart_tv).isClickable());
    }

    @Test
    public void favouriteTogglesAndGuestsSignInFirst() {
        GoodsActivity guest = open("101");
        // Without sign-in, the favourite button starts LoginActivity instead of toggling.
        click(guest.findViewById(R.id.favorite_ll));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        signIn("test", "123456");
        GoodsActivity a = open("101");
        View like = a.findViewById(R.id.favorite_ll);
        click(like);
        waitUntil(() -> like.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(like);
        waitUntil(() -> !like.isSelected());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsByGradeAndWithImages() {
        GoodsActivity a = open("101");
        // comment_ll gets its listener only after the detail data loads, so the test waits before
        // clicking.
        waitUntil(() -> a.goodsActDetail.getView().findViewById(R.id.comment_ll).hasOnClickListeners());
        click(a.goodsActDetail.getView().findViewById(R.id.comment_ll));
        waitUntil(() -> comments(a) != null && comments(a).getView() != null);
        View c = comments(a).getView();
        AdapterView<?> list = c.findViewById(R.id.goods_comment_list);
        // All three comments load first, two of them good and one with images. The general filter
        // leaves one comment, and the image filter shows a one-cell grid whose image opens
        // ImageCommentActivity.
        waitUntil(() -> text(c, R.id.allCount_tv).equals("3") && list.getAdapter().getCount() == 3);
        assertEquals("2", text(c, R.id.goodCount_tv));
        assertEquals("1", text(c, R.id.imageCount_tv));
        click(c.findViewById(R.id.general_ll));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("一般般吧。", ((com.melrolio.app.txyzshop.model.HotComment.DataBean) list.getAdapter().getItem(0)).getContent());
        click(c.findViewById(R.id.image_ll));
        AdapterView<?> grid = c.findViewById(R.id.ImageCommentList);
        waitUntil(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 1 && imageOf(grid.getChildAt(0)).hasOnClickListeners());
        click(imageOf(grid.getChildAt(0)));
        assertEquals(ImageCommentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Built without the started intent, the viewer still shows the chosen comment as member
        // name and text.
        ImageCommentActivity viewer = Robolectric.buildActivity(ImageCommentActivity.class).setup().get();
        assertEquals("测试会员：效果很好，冲泡方便。", text(viewer, R.id.image_comment_content));
    }

    @Test
    public void galleryOpensTheViewerAndShareHandsOnThePage() {
        // shareAnswer is set before sharing, so the share ends with the success toast; lastShared
        // then holds what was shared.
        ShareAction.shareAnswer = SHARE_MEDIA.WEIXIN;
        GoodsActivity a = open("101");
        ViewPager gallery = a.goodsActDetail.getView().findViewById(R.id.gallery_vp);
        waitUntil(() -> gallery.getChildCount() > 0 && gallery.getChildAt(0).hasOnClickListeners());
        click(gallery.getChildAt(0));
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Built from the gallery's intent, the viewer pages through both images.
        ViewPager pages = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get().findViewById(R.id.image_viewer_pager);
        assertEquals(2, pages.getAdapter().getCount());
        click(a.findViewById(R.id.share));
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The shared item is the goods page, described by the goods name and carrying a thumbnail.
        assertEquals("http://data.shop.example/goods-101.html", ShareAction.lastShared.toUrl());
        assertEquals("999感冒灵颗粒", ShareAction.lastShared.getDescription());
        assertTrue(ShareAction.lastShared.getThumbImage() != null);
    }

    /**
     * Returns the first GoodsActComment among the activity's fragments, or null while none is
     * attached.
     */
    static GoodsActComment comments(GoodsActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsActComment) {
                return (GoodsActComment) f;
            }
        }
        return null;
    }

    static View imageOf(View item) {
        // The image view inside one cell of the comment image grid.
        return item.findViewById(R.id.image_iv);
    }
}
