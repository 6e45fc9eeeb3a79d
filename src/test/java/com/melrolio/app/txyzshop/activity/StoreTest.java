/*
 * Walks the store screens: the store home header, coupons and goods; following; all-goods sorting
 * and the grid switch; the quick add-to-cart dialog; the category dialog; keyword search; store
 * detail; and the coupon centre. start() builds an activity with one int extra. page() finds a
 * fragment's view by class, firstName() forces a RecyclerView layout so rows exist, and
 * loveLabel() reads the follow button's label. Data arrives asynchronously, so tests poll with
 * waitUntil. signIn, or a sticky LoginEvent, changes what the follow taps do. Screens that would
 * be started are rebuilt by hand, because Robolectric only records the start intent.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static com.melrolio.app.txyzshop.activity.Screens.find;
import static com.melrolio.app.txyzshop.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.linearlistview.LinearListView;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.fragment.StoreAllFragment;
import com.melrolio.app.txyzshop.fragment.StoreFirstFragment;
import com.melrolio.app.txyzshop.fragment.TagGoodsFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends ShopTest {

    /**
     * Puts a single int extra on an explicit intent and drives the activity to resumed.
     */
    static <T extends Activity> T start(Class<T> type, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // Returns the first fragment of that class in the activity's fragment manager that has a
        // view, or null, so callers can poll.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Lays a list out so that its rows exist, and returns the name shown in the first row. */
    static String firstName(RecyclerView list) {
        // Measures exactly 1000×3000 and then lays out, so the RecyclerView creates child rows;
        // only the first row's name is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return text(list.getChildAt(0), R.id.name_tv);
    }

    /** The follow label that shows in a store header's love button. */
    static String loveLabel(View love) {
        // The label is the first shown TextView without an id found depth-first inside the button.
        return find(love, TextView.class, t -> t.isShown() && t.getId() == View.NO_ID).getText().toString();
    }

    static String started(Activity a) {
        // Consumes the next recorded launch and returns its class name.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storeHomeShowsHeaderCouponsAndGoods() {
        ShopActivity a = start(ShopActivity.class, "storeid", 1);
        waitUntil(() -> page(a, StoreFirstFragment.class) != null);
        View f = page(a, StoreFirstFragment.class);
        RecyclerView coupons = f.findViewById(R.id.bonus_list);
        // The header appears both on the activity and in the first page's fragment, so the wait
        // covers both copies, the two coupons and the three recommended goods.
        waitUntil(() -> text(f, R.id.lovesum).equals("120") && coupons.getAdapter().getItemCount() == 2
                && ((LinearListView) f.findViewById(R.id.recoment_list)).getChildCount() == 3 && text(a, R.id.lovesum).equals("120"));
        assertEquals("自营旗舰店", text(a, R.id.store_name));
        assertEquals("自营旗舰店", text(f, R.id.store_name));
        assertEquals(2, ((LinearListView) f.findViewById(R.id.hot_list)).getChildCount());
        assertEquals(1, ((android.view.ViewGroup) f.findViewById(R.id.new_list)).getChildCount());
        // Without sign-in the button reads as not followed, and tapping it starts LoginActivity.
        assertEquals("收藏", loveLabel(f.findViewById(R.id.love)));
        click(f.findViewById(R.id.love));
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    @Test
    public void cartIconOfTheSecondNewGoodsBuysThatGoods() {
        ShopActivity a = start(ShopActivity.class, "storeid", 3);
        waitUntil(() -> page(a, StoreFirstFragment.class) != null);
        ViewGroup news = page(a, StoreFirstFragment.class).findViewById(R.id.new_list);
        // The grid puts two goods in each row.
        waitUntil(() -> news.getChildCount() == 1 && ((ViewGroup) news.getChildAt(0)).getChildCount() == 2);
        View second = ((ViewGroup) news.getChildAt(0)).getChildAt(1);
        click(second.findViewById(R.id.mimg_gwc));
        // Picks the dialog that has a title view, skipping other dialogs such as loading ones;
        // get() throws if there is none.
        Dialog d = ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.mtxt_dgtitle) != null).findFirst().get();
        // The dialog title matches the name in the row whose cart icon was tapped.
        assertEquals(text(second, R.id.name_tv), text(d.findViewById(R.id.mtxt_dgtitle), R.id.mtxt_dgtitle));
    }

    @Test
    public void followAndUnfollowAfterSigningIn() {
        // A sticky event stays posted, so a subscriber that registers while the store starts still
        // receives it.
        EventBus.getDefault().postSticky(new LoginEvent(signIn("test", "123456")));
        ShopActivity a = start(ShopActivity.class, "storeid", 1);
        waitUntil(() -> text(a, R.id.lovesum).equals("120") && page(a, StoreFirstFragment.class) != null
                && text(page(a, StoreFirstFragment.class), R.id.lovesum).equals("120"));
        // Following raises the count from 120 to 121, and unfollowing brings it back to 120.
        click(a.findViewById(R.id.store_unlove));
        waitUntil(() -> text(a, R.id.lovesum).equals("121"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The fragment's header copy also updates after the follow.
        waitUntil(() -> text(page(a, StoreFirstFragment.class), R.id.lovesum).equals("121"));
        click(a.findViewById(R.id.store_love));
        waitUntil(() -> text(a, R.id.lovesum).equals("120"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allGoodsSortByPriceAndSwitchToGrid() {
        ShopActivity a = start(ShopActivity.class, "storeid", 1);
        ((ViewPager) a.findViewById(R.id.store_vp)).setCurrentItem(1);
        waitUntil(() -> page(a, StoreAllFragment.class) != null);
        View f = page(a, StoreAllFragment.class);
        RecyclerView list = f.findViewById(R.id.store_goodlist_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("同仁堂六味地黄丸", firstName(list));
        // The first price tap puts one goods first and the second tap puts another first. Each
        // wait checks both the count and the first name, since the list reloads.
        click(f.findViewById(R.id.price_rl));
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && firstName(list).equals("999感冒灵颗粒"));
        click(f.findViewById(R.id.price_rl));
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && firstName(list).equals("鱼跃电子血压计"));
        // Switches the list to a grid layout manager.
        click(f.findViewById(R.id.store_lay));
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void quickAddFromTheStoreListKeepsTheMinimum() {
        signIn("test", "123456");
        ShopActivity a = start(ShopActivity.class, "storeid", 1);
        ((ViewPager) a.findViewById(R.id.store_vp)).setCurrentItem(4);
        waitUntil(() -> page(a, TagGoodsFragment.class) != null && ((RecyclerView) page(a, TagGoodsFragment.class).findViewById(R.id.tag_recly)).getAdapter() != null);
        RecyclerView list = page(a, TagGoodsFragment.class).findViewById(R.id.tag_recly);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("同仁堂板蓝根颗粒", firstName(list));
        click(list.getChildAt(0).findViewById(R.id.mimg_gwc));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("同仁堂板蓝根颗粒", text(d.findViewById(R.id.mtxt_dgtitle), R.id.mtxt_dgtitle));
        EditText num = d.findViewById(R.id.cart_item_goods_numtv);
        // A quantity of 1 is refused and 2 is accepted, so the minimum for this goods is 2.
        num.setText("1");
        click(d.findViewById(R.id.createAddress_btn));
        assertEquals("购买的数量没有超过最低限购量！", ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.cart_item_goods_numadd));
        assertEquals("2", num.getText().toString());
        click(d.findViewById(R.id.createAddress_btn));
        waitUntil(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoryDialogOpensTheGoodsOfACategory() {
        ShopActivity a = start(ShopActivity.class, "storeid", 1);
        click(a.findViewById(R.id.store_fen));
        // The pages' loading dialogs may come later than the category dialog.
        Dialog[] shown = new Dialog[1];
        // The matching dialog is kept through the array, because the lambda cannot assign a local
        // variable.
        waitUntil(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.store_sort_list) != null).findFirst().orElse(null)) != null);
        ListView cats = shown[0].findViewById(R.id.store_sort_list);
        assertEquals(2, cats.getAdapter().getCount());
        // The first tap drills into a category, which shrinks the list from two entries to one;
        // the second tap opens StoreGoodsActivity.
        cats.performItemClick(null, 0, 0);
        assertEquals(1, cats.getAdapter().getCount());
        cats.performItemClick(null, 0, 0);
        assertEquals(StoreGoodsActivity.class.getName(), started(a));
        // The goods screen is built without the recorded intent, so what it shows does not come
        // from that intent's extras.
        StoreGoodsActivity goods = Robolectric.buildActivity(StoreGoodsActivity.class).setup().get();
        RecyclerView list = goods.findViewById(R.id.store_goodlist_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("关于感冒用药的商品", text(goods, R.id.store_keyword_tv));
    }

    @Test
    public void storeGoodsByKeywordSortedBySales() {
        ShopActivity shop = start(ShopActivity.class, "storeid", 1);
        click(shop.findViewById(R.id.store_find));
        assertEquals(StoreGoodsActivity.class.getName(), started(shop));
        StoreGoodsActivity a = Robolectric.buildActivity(StoreGoodsActivity.class).setup().get();
        // An empty keyword box is rejected with a toast.
        click(a.findViewById(R.id.store_search_btn));
        assertEquals("请输入要查询的关键字！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.store_keyword_tv)).setText("颗粒");
        click(a.findViewById(R.id.store_search_btn));
        RecyclerView list = a.findViewById(R.id.store_goodlist_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("同仁堂板蓝根颗粒", firstName(list));
        // Tapping the sales sort reorders the same two goods.
        click(a.findViewById(R.id.buy_rl));
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && firstName(list).equals("999感冒灵颗粒"));
        click(a.findViewById(R.id.store_lay));
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void storeDetailFollowsAndListsTags() {
        signIn("test", "123456");
        // This store starts as followed for the signed-in user, so each tap toggles the count
        // between 36 and 35 and the label between its two texts.
        StoredetailActivity a = start(StoredetailActivity.class, "storeid", 2);
        waitUntil(() -> text(a, R.id.lovesum).equals("36"));
        assertEquals("康宁大药房", text(a, R.id.store_name));
        assertEquals("4", text(a, R.id.all_tv));
        assertEquals("2", text(a, R.id.hot_tv));
        assertEquals("已收藏", loveLabel(a.findViewById(R.id.love)));
        click(a.findViewById(R.id.love));
        waitUntil(() -> text(a, R.id.lovesum).equals("35"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", loveLabel(a.findViewById(R.id.love)));
        click(a.findViewById(R.id.love));
        waitUntil(() -> text(a, R.id.lovesum).equals("36"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.hot));
        assertEquals(StoreTagActivity.class.getName(), started(a));
        StoreTagActivity tag = Robolectric.buildActivity(StoreTagActivity.class).setup().get();
        ListView list = tag.findViewById(R.id.taglist);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("热门商品", text(tag, R.id.title_tv));
    }

    @Test
    public void couponCentreClaimsAndUsesCoupons() {
        signIn("test", "123456");
        // The coupon centre reads the store id from the "store_id" extra, not the "storeid" extra
        // the store screens use.
        MyBoundsActivity a = start(MyBoundsActivity.class, "store_id", 1);
        RecyclerView list = a.findViewById(R.id.address_lv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // measure(0, 0) passes unspecified specs in both directions, and the following layout
        // gives the list a 1000×2000 area so its two rows are created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("立即使用", text(list.getChildAt(0), R.id.mbtn_lq));
        assertEquals("立即领取", text(list.getChildAt(1), R.id.mbtn_lq));
        click(list.getChildAt(1).findViewById(R.id.mbtn_lq));
        // The layout is redone on every poll, because a row only shows its rebound state after a
        // layout pass.
        waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return text(list.getChildAt(1), R.id.mbtn_lq).equals("立即使用");
        });
        // The first coupon is already claimed, so its button opens the goods list with the
        // coupon's id as "bonus_id".
        click(list.getChildAt(0).findViewById(R.id.mbtn_lq));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("201", goods.getStringExtra("bonus_id"));
    }

    @Test
    public void couponCentreOfAnUnknownStoreShowsNoData() {
        // An unknown store id ends with the no-data view shown.
        MyBoundsActivity a = start(MyBoundsActivity.class, "store_id", 99);
        waitUntil(() -> a.findViewById(R.id.noData_linearLayout).getVisibility() == View.VISIBLE);
    }
}
