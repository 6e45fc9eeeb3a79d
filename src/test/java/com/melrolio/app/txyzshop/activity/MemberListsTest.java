/*
 * Robolectric tests for a signed-in member's list screens: favourite goods, followed stores,
 * coupons, point histories and the wallet. Each test signs in and seeds server data where needed
 * through call and DataUtils. It then builds the screen and waits for the expected number of rows
 * before reading texts through the Screens helpers. Both deletes go through a confirm prompt and
 * are checked again against the server's member counters. walletRow reads rows out of the wallet's
 * per-type fragments.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static com.melrolio.app.txyzshop.activity.Screens.confirm;
import static com.melrolio.app.txyzshop.activity.Screens.row;
import static com.melrolio.app.txyzshop.activity.Screens.rows;
import static com.melrolio.app.txyzshop.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.event.LikeEvent;
import com.melrolio.app.txyzshop.fragment.MyOrderListFragment;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemberListsTest extends ShopTest {

    @Test
    public void favouriteGoods() {
        signIn("test", "123456");
        // Eleven goods are liked at once. The list then shows 10 rows first and 12 after a
        // load-more.
        call((DataUtils.Get<ToCart> g) -> DataUtils.addLikeS(new ArrayList<>(Arrays.asList(101, 102, 103, 104, 105, 106, 107, 109, 110, 111, 112)), g));
        FavoriteGoodsActivity a = Robolectric.buildActivity(FavoriteGoodsActivity.class).setup().get();
        ListView list = a.findViewById(R.id.favorite_lv);
        waitUntil(() -> rows(list) == 10);
        ((TwinklingRefreshLayout) a.findViewById(R.id.lv_refresh)).startLoadMore();
        // Advances the main looper's clock by a second, so delayed load-more work can run before
        // the row count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> rows(list) == 12);
        assertEquals("999胃泰颗粒", text(row(list, 0), R.id.name_tv));
        assertEquals("26.00", text(row(list, 0), R.id.price_tv));
        assertEquals("汤臣倍健维生素C片", text(row(list, 11), R.id.name_tv));
        // Row 0 is goods 112, so tapping it opens that goods' detail.
        click(row(list, 0).findViewById(R.id.item));
        assertEquals("112", shadowOf(a).getNextStartedActivity().getStringExtra("good_id_extra"));
        // Deleting the last row and confirming the prompt leaves 11 rows with the same first row.
        // It also posts a sticky LikeEvent and leaves the server's favourite count at 11.
        click(row(list, 11).findViewById(R.id.delete_favgoods));
        confirm();
        waitUntil(() -> rows(list) == 11);
        assertEquals("999胃泰颗粒", text(row(list, 0), R.id.name_tv));
        assertNotNull(EventBus.getDefault().getStickyEvent(LikeEvent.class));
        assertEquals(11, ((Member) call(DataUtils::getUserMember)).getData().getFavoriteCount());
    }

    @Test
    public void followedStores() {
        signIn("test", "123456");
        // Following store 1 gives two followed stores. The second row is store 1, so its tap opens
        // ShopActivity with storeid 1.
        call((DataUtils.Get<ToCart> g) -> DataUtils.collectStore(1, g));
        MyFvaShoreActivity a = Robolectric.buildActivity(MyFvaShoreActivity.class).setup().get();
        ListView list = a.findViewById(R.id.taglist);
        waitUntil(() -> rows(list) == 2);
        assertEquals("康宁大药房", text(row(list, 0), R.id.store_name));
        assertEquals("自营旗舰店", text(row(list, 1), R.id.store_name));
        click(row(list, 1).findViewById(R.id.content));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("storeid", 0));
        // Unfollowing the first row leaves only store 1, and the server's collect count is then 1.
        click(row(list, 0).findViewById(R.id.delete_favgoods));
        confirm();
        waitUntil(() -> rows(list) == 1);
        assertEquals("自营旗舰店", text(row(list, 0), R.id.store_name));
        assertEquals(1, ((Member) call(DataUtils::getUserMember)).getData().getCollectNum());
    }

    @Test
    public void coupons() {
        signIn("test", "123456");
        BounsActivity a = Robolectric.buildActivity(BounsActivity.class).setup().get();
        ListView list = a.findViewById(R.id.bouns_lv);
        // The three tab labels carry counts. The list starts on the unused tab with its two
        // coupons, and the wait includes the expired label so all three counts are loaded.
        waitUntil(() -> rows(list) == 2 && text(a, R.id.bouns_tv3).equals("已过期(1)"));
        assertEquals("未使用(2)", text(a, R.id.bouns_tv1));
        assertEquals("已使用(1)", text(a, R.id.bouns_tv2));
        assertEquals("满99元可用", text(row(list, 0), R.id.mimAmount_tv));
        assertEquals("20", text(row(list, 1), R.id.money_tv));
        // An unused coupon opens the goods list it applies to, passing its id 201 as bonus_id.
        click(row(list, 0).findViewById(R.id.bonus_item_relativeLayout));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("201", goods.getStringExtra("bonus_id"));
        // The expired tab shows one coupon with the datagone view visible, and tapping it starts
        // nothing.
        click(a.findViewById(R.id.bouns_tv3));
        waitUntil(() -> rows(list) == 1);
        assertEquals("5", text(row(list, 0), R.id.money_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.datagone).getVisibility());
        click(row(list, 0).findViewById(R.id.bonus_item_relativeLayout));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pointHistory() {
        signIn("test", "123456");
        // getSinn is called with 1 before either history is opened, and afterwards both histories
        // hold four entries.
        call((DataUtils.Get<com.melrolio.app.txyzshop.model.MemberBranceModel> g) -> DataUtils.getSinn(1, g));
        // type picks which history and title the screen shows, 1 and 0 giving different ones. The
        // screen reads it when built, so it is set before each buildActivity.
        Application.put("type", 1);
        PointHistroyActivity points = Robolectric.buildActivity(PointHistroyActivity.class).setup().get();
        ListView list = points.findViewById(R.id.history_prlv);
        waitUntil(() -> rows(list) == 4);
        assertEquals("等级积分", text(points, R.id.title_tv));
        assertEquals("订单完成赠送", text(row(list, 1), R.id.detail_tv));
        assertEquals("+25", text(row(list, 1), R.id.point_tv));
        assertEquals("+95", text(row(list, 3), R.id.point_tv));
        Application.put("type", 0);
        PointHistroyActivity beans = Robolectric.buildActivity(PointHistroyActivity.class).setup().get();
        ListView list2 = beans.findViewById(R.id.history_prlv);
        waitUntil(() -> rows(list2) == 4);
        assertEquals("消费庄豆", text(beans, R.id.title_tv));
        assertEquals("每日签到", text(row(list2, 0), R.id.detail_tv));
        assertEquals("+5", text(row(list2, 0), R.id.point_tv));
        assertEquals("+5", text(row(list2, 3), R.id.point_tv));
    }

    /**
     * Finds the MyOrderListFragment whose type argument matches and joins row i's type and code
     * texts. It returns null when no such fragment exists or row i is not loaded yet, so it can
     * sit inside a waitUntil condition.
     */
    private static String walletRow(MyOrderListActivity a, String type, int i) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderListFragment && type.equals(f.getArguments().getString("type"))) {
                RecyclerView rv = f.getView().findViewById(R.id.goodlist_recycle);
                if (rv.getAdapter().getItemCount() <= i) {
                    return null;
                }
                return text(row(rv, i), R.id.mtxt_type) + " " + text(row(rv, i), R.id.mtxt_code);
            }
        }
        return null;
    }

    @Test
    public void wallet() {
        signIn("test", "123456");
        MyOrderListActivity a = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        // The balance label is awaited first. Advancing the clock three seconds then lets delayed
        // work on the main looper run.
        waitUntil(() -> text(a, R.id.mtxt_money).equals("500.00元"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> walletRow(a, "", 1) != null && walletRow(a, "I", 0) != null && walletRow(a, "O", 0) != null);
        assertEquals("-100.0 订单支付", walletRow(a, "", 0));
        assertEquals("+600.0 充值", walletRow(a, "", 1));
        assertEquals("+600.0 充值", walletRow(a, "I", 0));
        assertNull(walletRow(a, "I", 1));
        assertEquals("-100.0 订单支付", walletRow(a, "O", 0));
    }
}
