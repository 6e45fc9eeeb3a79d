/*
 * Drives the shopping cart screen under Robolectric. Each test signs a member in, fills the cart
 * through DataUtils.addToCart, builds CartActivity or HomeActivity, and then polls with waitUntil
 * until the views that load asynchronously reach the expected state. Views are found by id through
 * a depth-first walk of the window's decor view, so lists of names, checkboxes and buttons come
 * back in layout order, and an index matches the position of the goods on screen. Most checks read
 * the total line, which follows the quantities and check states of the items. The static helpers
 * are also imported by CheckoutTest.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopTest {

    /** Puts goods in the signed-in member's cart, as the goods screens do. */
    static void addToCart(int skuId, int num) {
        Map<String, String> map = new HashMap<>();
        // The request takes string values, so both numbers go in as decimal text; the result that
        // call yields is dropped here.
        map.put("skuid", "" + skuId);
        map.put("num", "" + num);
        call((DataUtils.Get<ToCart> g) -> DataUtils.addToCart(map, g));
    }

    /** Every view under root with this id. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // Pre-order walk: the root is added before its children, so a parent with the id comes
        // ahead of its descendants, and siblings keep their child order. When nothing matches, the
        // result is an empty list, not null.
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Every match is cast to TextView, so the id passed must belong to text views, and the
        // order is the one views() gives.
        for (View v : views(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * The decor view spans the whole window, including rows created by adapters; findViewById
     * would return only the first of several rows sharing an id.
     */
    static View root(Activity a) { return a.getWindow().getDecorView(); }

    @Test
    public void guestSeesLoginPrompt() {
        Activity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitUntil(() -> a.findViewById(R.id.notLogin_ll).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.login_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCartShowsRecommendedGoods() {
        signIn("test", "123456");
        Activity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        ViewGroup more = a.findViewById(R.id.moreGoodsList_ll);
        // Both conditions are needed, because the empty-cart block and the recommended list fill
        // in separately.
        waitUntil(() -> more.getChildCount() > 0 && a.findViewById(R.id.noData_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.noData_act).getVisibility());
        // A recommended name can sit under either name_tv or name_tv1, so both are gathered, and
        // the three expected goods are checked in any order.
        List<String> names = texts(more, R.id.name_tv);
        names.addAll(texts(more, R.id.name_tv1));
        assertTrue(names.containsAll(List.of("999感冒灵颗粒", "同仁堂板蓝根颗粒", "鱼跃电子体温计")));
    }

    /** Three goods from two stores, the cart opened in CartActivity; waits for both stores. */
    static Activity openCart() {
        signIn("test", "123456");
        // The totals the tests wait for work out as 1011 at 12.50 × 2 = 25.00, 1021 at 15.80 × 4 =
        // 63.20 and 1031 at 18.00 × 1, together 106.20.
        addToCart(1011, 2);
        addToCart(1021, 4);
        addToCart(1031, 1);
        Activity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Two store headers mean the list has loaded; the first two goods belong to the first
        // store and the third to the second.
        waitUntil(() -> texts(root(a), R.id.cart_store_name).size() == 2);
        return a;
    }

    /** Clicks a view bound with a debounced listener and lets the main looper run. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle() runs every task queued on the main looper, so the work posted by the click is
        // done before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForTotal(Activity a, String total) {
        TextView amount = a.findViewById(R.id.amount_tv);
        // The whole label is compared, so total needs two decimals, as in 106.20.
        waitUntil(() -> amount.getText().toString().equals("合计:￥" + total));
    }

    @Test
    public void checkItemStoreAndAll() {
        Activity a = openCart();
        assertEquals(List.of("自营旗舰店", "康宁大药房"), texts(root(a), R.id.cart_store_name));
        assertEquals(List.of("999感冒灵颗粒", "同仁堂板蓝根颗粒", "修正止咳糖浆"), texts(root(a), R.id.cart_item_goods_name));
        waitForTotal(a, "106.20");
        // Unchecking the first item removes 2 × 12.50: 106.20 − 25.00 = 81.20. The select-all box
        // clears because not every item is checked.
        views(root(a), R.id.cart_item_checkbtn).get(0).performClick();
        waitForTotal(a, "81.20");
        assertTrue(!((CheckBox) a.findViewById(R.id.select_cb)).isChecked());
        // The second store checkbox unchecks that store's only item, 81.20 − 18.00 = 63.20, which
        // leaves only the four 1021 units at 15.80.
        views(root(a), R.id.cart_store_checkbtn).get(1).performClick();
        waitForTotal(a, "63.20");
        a.findViewById(R.id.select_cb).performClick();
        waitForTotal(a, "106.20");
        assertTrue(((CheckBox) a.findViewById(R.id.select_cb)).isChecked());
    }

    @Test
    public void changeQuantityWithinLimits() {
        Activity a = openCart();
        waitForTotal(a, "106.20");
        // Add on the first item raises the total by one unit: 106.20 + 12.50 = 118.70. Reduce
        // takes it back.
        views(root(a), R.id.cart_item_goods_numadd).get(0).performClick();
        waitForTotal(a, "118.70");
        views(root(a), R.id.cart_item_goods_numreduce).get(0).performClick();
        waitForTotal(a, "106.20");
        ((TextView) views(root(a), R.id.cart_item_goods_numtv).get(1)).setText("6");
        // A typed quantity takes effect only after the looper runs two seconds ahead. Six of 1021
        // give 6 × 15.80 = 94.80, and 25.00 + 94.80 + 18.00 = 137.80.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForTotal(a, "137.80");
        ((TextView) views(root(a), R.id.cart_item_goods_numtv).get(1)).setText("22");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 22 is over this goods' limit of 20; the toast names the limit, and the field goes back
        // to the last accepted count, 6.
        waitUntil(() -> "超出限购数量20".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> texts(root(a), R.id.cart_item_goods_numtv).get(1).equals("6"));
        ((TextView) views(root(a), R.id.cart_item_goods_numtv).get(1)).setText("5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 5 × 15.80 = 79.00 is accepted by the cart (25.00 + 79.00 + 18.00 = 122.00), but checkout
        // refuses an odd count for goods sold in steps of 2 and starts no screen.
        waitForTotal(a, "122.00");
        click(a, R.id.tv_checkout);
        assertEquals("同仁堂板蓝根颗粒的数量请按2的倍数购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void emptiedQuantityKeepsItsNumber() {
        Activity a = openCart();
        waitForTotal(a, "106.20");
        ((TextView) views(root(a), R.id.cart_item_goods_numtv).get(0)).setText("");
        views(root(a), R.id.cart_item_goods_numadd).get(0).performClick();
        views(root(a), R.id.cart_item_goods_numreduce).get(0).performClick();
        waitForTotal(a, "106.20");
    }

    @Test
    public void deleteAndMoveToFavourites() {
        Activity a = openCart();
        // right_tv switches the cart to edit mode. There the selection starts empty although every
        // item counted toward the total, which is why delete gives the nothing-selected toast.
        click(a, R.id.right_tv);
        click(a, R.id.delete_rl);
        assertEquals("您尚未选择商品！", ShadowToast.getTextOfLatestToast());
        views(root(a), R.id.cart_item_checkbtn).get(2).performClick();
        click(a, R.id.favorite_rl);
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.delete_rl);
        // Deleting the second store's only item removes that store's header too.
        waitUntil(() -> texts(root(a), R.id.cart_store_name).size() == 1);
        assertEquals(List.of("999感冒灵颗粒", "同仁堂板蓝根颗粒"), texts(root(a), R.id.cart_item_goods_name));
        // A long press on an item row opens a dialog whose delete button removes just that item.
        views(root(a), R.id.cart_item_goods_all).get(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cart_item_delete).performClick();
        waitUntil(() -> texts(root(a), R.id.cart_item_goods_name).size() == 1);
    }

    @Test
    public void switchPromotionAndReadDetail() {
        signIn("test", "123456");
        // Both goods list at 50.00. The first is taken by points exchange, and the second at the
        // group price, 2 × 25.00, so the total is 50.00 + 50.00 = 100.00.
        addToCart(1101, 1);
        addToCart(1111, 2);
        Activity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitForTotal(a, "100.00");
        assertEquals(List.of("积分换购 50.00+800积分", "团购 ￥25.00"), texts(root(a), R.id.cart_item_pro_single_content));
        assertEquals(List.of("50.00", "50.00"), texts(root(a), R.id.cart_item_goods_price));
        views(root(a), R.id.cart_item_pro_single_edit).get(0).performClick();
        // The promotion editor is a PopupWindow, fetched through the application's shadow; its
        // list offers two promotions for the first item.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.prolist);
        assertEquals(2, list.getAdapter().getCount());
        // Choosing the second entry moves the first item to a group-buy price of 75.00, so the
        // total becomes 75.00 + 2 × 25.00 = 125.00, and the row's price follows.
        list.performItemClick(null, 1, 1);
        waitForTotal(a, "125.00");
        assertEquals(List.of("团购 ￥75.00", "团购 ￥25.00"), texts(root(a), R.id.cart_item_pro_single_content));
        assertEquals("75.00", texts(root(a), R.id.cart_item_goods_price).get(0));
        views(root(a), R.id.cart_item_pro_group).get(0).performClick();
        // The group header opens a second popup. Waiting for a window other than pop keeps the
        // test from reading the promotion list again.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != pop);
        View detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("满100.00元，减10.00元.", ((TextView) detail.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv)).getText().toString());
    }

    @Test
    public void runningFlashSaleIsOfferedAsAPriceCut() {
        signIn("test", "123456");
        // After clockAt(10, 0) the running flash sale prices 1031 at 12.80, not the 18.00 it costs
        // in the other carts.
        clockAt(10, 0);
        addToCart(1031, 1);
        Activity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitForTotal(a, "12.80");
        assertEquals(List.of("限时抢购 ￥12.80"), texts(root(a), R.id.cart_item_pro_single_content));
        views(root(a), R.id.cart_item_pro_single_edit).get(0).performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.prolist);
        // getView with a null convertView inflates the first row on its own, so its type label can
        // be read without laying out the list.
        assertEquals("单品立减", texts(list.getAdapter().getView(0, null, list), R.id.pro_type).get(0));
    }

    @Test
    public void badgeFollowsTheCart() {
        signIn("test", "123456");
        addToCart(1011, 1);
        addToCart(1031, 1);
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The badge has no id used here; it is taken as the second child of the layout holding the
        // cart tab image.
        ViewGroup cartTab = (ViewGroup) a.findViewById(R.id.cart_lay_image).getParent();
        TextView badge = (TextView) cartTab.getChildAt(1);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("2"));
        // The cart tab shows the cart inside HomeActivity, so its rows are searched in the same
        // window.
        a.findViewById(R.id.cart_lay).performClick();
        waitUntil(() -> texts(root(a), R.id.cart_item_goods_name).size() == 2);
        views(root(a), R.id.cart_item_goods_all).get(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cart_item_delete).performClick();
        // Deleting one of the two goods drops the badge to 1 while the screen stays open.
        waitUntil(() -> badge.getText().toString().equals("1"));
    }
}
