/*
 * Drives the point mall, group buy and seckill screens under Robolectric and checks what their
 * pager pages list, then checks that tapping goods starts GoodsActivity with that goods id. Each
 * test builds the activity, polls with waitUntil until a page's list has rows, and compares the
 * visible texts that texts() collects in tree order. The helpers find views by searching the tree
 * rather than by id: rows() takes the first ListView inside a page's fragment view, tab() finds a
 * tab by its title, pull() fakes a vertical drag, and drawnText() reads text a view paints instead
 * of holding in a TextView.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends ShopTest {

    @Test
    public void pointMallPagesEachCategoryAndOpensGoods() {
        PointMallActivity activity = Robolectric.buildActivity(PointMallActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.point_mall_viewPager);
        // rows() counts the list's laid-out child views, not its adapter items, so this waits
        // until the goods are actually on screen.
        waitUntil(() -> rows(pager, 0).size() == 2);
        // The tab layout holds only the tab titles as visible TextViews, so its texts are the
        // categories in tab order.
        assertEquals(List.of("营养保健", "钙铁锌"), texts(activity.findViewById(R.id.point_tab_layout)));
        // Each row's list holds every visible TextView in tree order, so an amount shown by two
        // views appears twice.
        assertEquals(List.of("汤臣倍健维生素C片", "￥", "30.00", " +500积分", "68.00", "68.00", "立即兑换"), texts(rows(pager, 0).get(0)));
        assertEquals(List.of("999胃泰颗粒", "300 积分", "26.00", "26.00", "立即兑换"), texts(rows(pager, 0).get(1)));

        // Pulling up past the last page keeps the goods; pulling down loads page 1 afresh.
        View page = page(pager, 0);
        ListView list = page.findViewById(R.id.point_mall_fragment_listview);
        // A negative dy drags upward on the list, which is already scrolled to its end, so the
        // layout treats it as loading more.
        pull(page.findViewById(R.id.point_goods_refresh), -400);
        assertTrue(list.getTranslationY() < 0);
        // Runs the main looper for half a second of virtual time so the layout's animation and
        // load finish before the next drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        pull(page.findViewById(R.id.point_goods_refresh), 400);
        assertTrue(list.getTranslationY() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The count is still 2: loading more added nothing, and the refresh replaced the goods
        // instead of appending them.
        waitUntil(() -> list.getAdapter().getCount() == 2 && rows(pager, 0).size() == 2);
        assertEquals(View.GONE, page.findViewById(R.id.nodata).getVisibility());

        tab(activity.findViewById(R.id.point_tab_layout), "钙铁锌").performClick();
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> rows(pager, 1).size() == 1);
        assertEquals(List.of("汤臣倍健钙片", "￥", "50.00", " +800积分", "88.00", "88.00", "立即兑换"), texts(rows(pager, 1).get(0)));
        rows(pager, 1).get(0).performClick();
        assertGoods(activity, "110");
    }

    @Test
    public void groupBuyShowsSoldShareAndOpensGoods() {
        GroupBuyActivity activity = Robolectric.buildActivity(GroupBuyActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.point_mall_viewPager);
        waitUntil(() -> rows(pager, 0).size() == 2);
        assertEquals(List.of("家用器械", "营养保健"), texts(activity.findViewById(R.id.point_tab_layout)));
        // In this row the points slot is a visible but empty TextView, so it yields an empty
        // string rather than being skipped.
        assertEquals(List.of("鱼跃电子血压计", "￥", "149.00", "", "199.00", "199.00", "购买"), texts(rows(pager, 0).get(0)));
        // The sold share is painted by the progress bar, so it can only be read from the canvas.
        assertEquals("已售35%", drawnText(rows(pager, 0).get(0).findViewById(R.id.point_mall_goods_progressbar)));
        assertEquals("已售40%", drawnText(rows(pager, 0).get(1).findViewById(R.id.point_mall_goods_progressbar)));

        tab(activity.findViewById(R.id.point_tab_layout), "营养保健").performClick();
        waitUntil(() -> rows(pager, 1).size() == 2);
        assertEquals("汤臣倍健多种维生素", texts(rows(pager, 1).get(0)).get(0));
        // Here the buy button inside the row is tapped, not the row itself.
        rows(pager, 1).get(0).findViewById(R.id.point_mall_goods_tobuy).performClick();
        assertGoods(activity, "109");
    }

    @Test
    public void secKillListsEachTimeSlotWithItsCountdown() {
        // The clock is set before the activity is built, so the slot states and countdowns are
        // derived from 12:30.
        clockAt(12, 30);
        // The controller is kept so the activity can be recreated later.
        ActivityController<SecKillActicity> controller = Robolectric.buildActivity(SecKillActicity.class).setup();
        SecKillActicity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.sec_kill_viewPager);
        // The running slot: its header counts down to the next slot, its goods can be bought.
        waitUntil(() -> rows(pager, 0).size() == 3 && !texts(rows(pager, 0).get(0)).get(2).isEmpty());
        assertEquals(List.of("10:00 抢购中", "20:00 即将开始"), texts(activity.findViewById(R.id.seckill_lay)));
        List<String> header = texts(rows(pager, 0).get(0));
        // Only the first five header texts are compared, and any later ones are left unchecked.
        assertEquals(List.of("抢购中 先下单先得哦", "距结束", "07", ":", "29"), header.subList(0, 5));
        assertEquals(List.of("修正止咳糖浆", "12.8", "18.00", "18.00", "已售出75%", "去抢购"), texts(rows(pager, 0).get(1)));
        assertEquals(List.of("鱼跃电子体温计", "19.9", "29.90", "29.90", "已售出24%", "去抢购"), texts(rows(pager, 0).get(2)));

        // A slot still to come counts down to its start; its goods are not on sale yet but open.
        tab(activity.findViewById(R.id.seckill_lay), "20:00 即将开始").performClick();
        waitUntil(() -> rows(pager, 1).size() == 2);
        assertEquals(List.of("即将开始 先下单先得哦", "距开始"), texts(rows(pager, 1).get(0)).subList(0, 2));
        assertEquals(List.of("同仁堂蒙脱石散", "15.0", "25.00", "25.00", "尚未开售", "未开抢"), texts(rows(pager, 1).get(1)));
        // A goods row that is not on sale yet still opens when tapped.
        rows(pager, 1).get(1).performClick();
        assertGoods(activity, "105");

        // Recreated (a rotation, say), the screen lists the running slot's goods again.
        controller.recreate();
        ViewPager again = controller.get().findViewById(R.id.sec_kill_viewPager);
        waitUntil(() -> rows(again, 0).size() == 3);
        // Takes the recreated activity through the rest of its lifecycle.
        controller.pause().stop().destroy();
    }

    private static void assertGoods(android.app.Activity from, String goodsId) {
        // The shadow's queue of started intents is consumed here, so each call checks one launch;
        // with no launch, next is null and the test fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goodsId, next.getStringExtra("good_id_extra"));
    }

    /** A finger pulling the refresh layout down (dy > 0) or up. */
    private static void pull(TwinklingRefreshLayout layout, int dy) {
        ((ListView) tabList(layout)).scrollListBy(dy > 0 ? -10000 : 10000);
        // Lets the scroll to the list's edge settle before the drag starts, so the layout sees a
        // list that cannot scroll further.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // All four events share one timestamp: down at y 300, a move to half of dy, a move to all
        // of dy, then up there. For dy -400 the y values are 300, 100, -100, -100.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, e[0], 100, 300 + e[1], 0);
            layout.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    private static String drawnText(View view) {
        // The 200×16 bitmap is only a drawing target; the shadow canvas records the text calls,
        // and event 0 is the first text drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 16, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text.toString();
    }

    private static View tab(View indicator, String title) {
        // Searches depth-first for a TextView whose text equals the title exactly; it returns null
        // when none matches.
        if (indicator instanceof TextView && ((TextView) indicator).getText().toString().equals(title)) return indicator;
        if (indicator instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) indicator).getChildCount(); i++) {
                View found = tab(((ViewGroup) indicator).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View page(ViewPager pager, int index) {
        // Returns the view of the fragment that getItem gives for this index, which is null until
        // that fragment has created its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The rows a pager page's goods list shows (a list header first). */
    private static List<View> rows(ViewPager pager, int index) {
        List<View> rows = new ArrayList<>();
        // Returning an empty list instead of throwing lets waitUntil keep polling while the
        // adapter or page is not ready.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() <= index || page(pager, index) == null) return rows;
        ViewGroup list = (ViewGroup) tabList(page(pager, index));
        // Only laid-out children are collected, with the list header as the first row.
        for (int i = 0; list != null && i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static View tabList(View v) {
        // Returns the first ListView found depth-first, or null if the subtree has none.
        if (v instanceof ListView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tabList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only the view's own visibility is checked, so a hidden TextView is skipped but its
        // visible siblings are still read.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
