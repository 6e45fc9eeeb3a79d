/*
 * Robolectric tests for the home screen: links followed in its embedded WebView, the new-member
 * coupon dialog, the cart badge, the category tab online and from cache, and barcode scanning.
 * Links are driven by calling the WebView's client directly through open. Each resulting Intent is
 * read from the shadow activity instead of actually starting a screen. Where the following screen
 * matters, the test builds it from that Intent with Robolectric. The category and scan tests reset
 * the Application network flag and the scan barcode in finally blocks.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import camera.ScanStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ShopTest {

    /**
     * Mirrors the order of a real load, with the page reported finished before the link is handed
     * to shouldOverrideUrlLoading. Returns the next started Intent, or null when the link starts
     * nothing, and reading it also removes it from the shadow's queue.
     */
    private static Intent open(HomeActivity home, String url) {
        WebView web = home.findViewById(R.id.home_frag_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "http://shop.example/app.html");
        client.shouldOverrideUrlLoading(web, url);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homePageLinksOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The keyword from the query string reaches the goods list through Application under
        // find_data.
        Intent intent = open(home, "http://shop.example/goods-list.html?keyword=感冒");
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("感冒", Application.get("find_data", true));
        // A category link stores its id, a title and "1" under goodlist_data.
        open(home, "http://shop.example/goods-list.html?cat=101");
        assertArrayEquals(new String[]{"101", "搜索到的商品", "1"}, (String[]) Application.get("goodlist_data", true));
        assertEquals("102", open(home, "http://shop.example/goods-102.html").getStringExtra("good_id_extra"));
        // A goods link without a numeric id starts no screen.
        assertNull(open(home, "http://shop.example/goods-new.html"));
        assertEquals(SearchStoreActivity.class.getName(), open(home, "http://shop.example/store-list.html").getComponent().getClassName());
        assertEquals(SecKillActicity.class.getName(), open(home, "http://shop.example/seckill.html").getComponent().getClassName());
        // a guest's coupons need a login first
        assertEquals(LoginActivity.class.getName(), open(home, "http://shop.example/my-bonus.html").getComponent().getClassName());
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newMemberCouponOpensItsGoods() {
        // Signed in as this member, the page-finished callback shows a coupon dialog. Tapping its
        // image opens a goods list for coupon 205, which lists five goods.
        signIn("lisi", "654321");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebView web = home.findViewById(R.id.home_frag_webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://shop.example/app.html");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.get_bouns_imageView).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("205", intent.getStringExtra("bonus_id"));
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView goods = list.findViewById(R.id.goodlist_recycle);
        waitUntil(() -> goods.getAdapter() != null);
        assertEquals(5, goods.getAdapter().getItemCount());
    }

    @Test
    public void cartBadgeShowsTheCount() {
        signIn("test", "123456");
        // Two different SKUs at quantity 1 each are added on the server before the home screen is
        // built, so its first count request already sees them.
        for (String sku : new String[]{"1011", "1071"}) {
            Map<String, String> map = new HashMap<>();
            map.put("skuid", sku);
            map.put("num", "1");
            call((DataUtils.Get<ToCart> g) -> DataUtils.addToCart(map, g));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The badge is taken as the second child of the layout that holds the cart icon. The test
        // waits for it to become visible before reading it.
        ViewGroup cart = (ViewGroup) home.findViewById(R.id.cart_lay_image).getParent();
        TextView badge = (TextView) cart.getChildAt(1);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        // Shows 2 for the two lines added.
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void categoriesOpenGoodsListsAndComeFromCacheOffline() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.sorts_lay).performClick();
        ListView left = home.findViewById(R.id.sorts_frag_left);
        ListView right = home.findViewById(R.id.sorts_frag_reght);
        // The category tab fills the left list with four top categories. The right list's first
        // row carries a grid of five brands, built here by asking the adapter for that view
        // directly.
        waitUntil(() -> left.getAdapter() != null && left.getCount() == 4 && right.getAdapter() != null);
        GridView brands = right.getAdapter().getView(0, null, right).findViewById(R.id.sorts_right_item1_gridview);
        assertEquals(5, brands.getCount());
        // Picking the fourth category reloads the right side with two groups. Tapping the second
        // child of the first group opens the goods list with that child's id, name and "1" in
        // goodlist_data.
        left.performItemClick(null, 3, 3);
        waitUntil(() -> right.getCount() == 2);
        View vitamins = right.getAdapter().getView(0, null, right);
        assertEquals("维生素", ((TextView) vitamins.findViewById(R.id.sorts_right_item1_title_tv)).getText().toString());
        GridView children = vitamins.findViewById(R.id.sorts_right_item1_gridview);
        children.performItemClick(null, 1, 1);
        assertEquals(GoodsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertArrayEquals(new String[]{"3012", "复合维生素", "1"}, (String[]) Application.get("goodlist_data", true));

        // With the server down and is_NetOpen false, a fresh home screen must fill the category
        // lists from what the online run left behind. That gives four left entries with the same
        // first name, but only one right row.
        SERVER.down = true;
        Application.is_NetOpen = false;
        try {
            HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ListView cachedLeft = offline.findViewById(R.id.sorts_frag_left);
            ListView cachedRight = offline.findViewById(R.id.sorts_frag_reght);
            waitUntil(() -> cachedLeft.getAdapter() != null);
            assertEquals(4, cachedLeft.getCount());
            assertEquals("品牌", ((TextView) cachedLeft.getAdapter().getView(0, null, cachedLeft).findViewById(R.id.sorts_left_item_tv)).getText().toString());
            assertEquals(1, cachedRight.getCount());
        } finally {
            // Restored even when an assertion fails, so later tests run with the network flag set.
            Application.is_NetOpen = true;
        }
    }

    @Test
    public void scanOpensTheGoodsOfABarcode() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Camera permission is granted before the scan button is pressed, and the click then
        // starts ScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.home_act_scan).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());
        // ScanStandIn.barcode is the code the scan screen receives. The first one has no goods, so
        // the screen shows a toast naming it and stays open.
        ScanStandIn.barcode = "0000000000000";
        try {
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("未找到条码为0000000000000的商品！", ShadowToast.getTextOfLatestToast());
            // Tapping the preview scans again. With this barcode the screen finishes itself and
            // starts the goods detail for id 106.
            ScanStandIn.barcode = "6901234567106";
            scan.findViewById(R.id.scan_preview).performClick();
            waitUntil(() -> scan.isFinishing());
            Intent goods = shadowOf(scan).getNextStartedActivity();
            assertNotNull(goods);
            assertEquals("106", goods.getStringExtra("good_id_extra"));
        } finally {
            // Cleared so later tests do not receive this code.
            ScanStandIn.barcode = null;
        }
    }
}
