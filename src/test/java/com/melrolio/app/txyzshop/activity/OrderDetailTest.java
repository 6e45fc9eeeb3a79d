/*
 * Robolectric tests for the order detail screen. Each test opens a detail as the list would, with
 * an orderSn and a position extra, and waits until the order number is shown. It then checks the
 * fields, buttons and goods lines, and the return, cancel, receipt and delivery-tracking paths.
 * Every controller built by open is kept in a static list and destroyed by close. That happens
 * after each test, and also wherever a test needs an earlier detail gone before the next load, so
 * a left screen stops reacting. The delivery screen is built from the intent the detail starts.
 * Other test classes reuse open, shown and close.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.event.RefreshOrderDetail;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends ShopTest {

    /**
     * Controllers of details opened and not yet destroyed. The list is static so that other test
     * classes calling open and close share it.
     */
    private static final List<ActivityController<OrderDatailActivity>> opened = new ArrayList<>();

    @After
    public void closeDetails() {
        close();
    }

    /** Closes the detail screens a test opened, as the system does once the user has left them. */
    static void close() {
        // Pause, stop and destroy run in turn, as when the system finishes a screen. The list is
        // cleared afterwards so that a later call does not destroy the same controllers twice.
        for (ActivityController<OrderDatailActivity> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** Opens an order's detail as the order list does, and waits for it. */
    static OrderDatailActivity open(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDatailActivity.class)
                .putExtra("orderSn", sn).putExtra("position", "0");
        ActivityController<OrderDatailActivity> c = Robolectric.buildActivity(OrderDatailActivity.class, intent).setup();
        opened.add(c);
        OrderDatailActivity a = c.get();
        // Loading counts as finished once the order number view shows the requested number.
        waitUntil(() -> text(a, R.id.sn_tv).equals(sn));
        return a;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the view's own visibility, unlike isShown, which also needs every ancestor
     * visible.
     */
    static boolean shown(android.app.Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheOrderAndReturnsOneItem() {
        signIn("test", "123456");
        OrderDatailActivity a = open("20240601000005");
        // Order 20240601000005 carries payment, shipping, address and invoice values that the
        // fields show as stored. It also has two goods lines. Only the express button is offered:
        // pay, cancel and receipt are hidden.
        assertEquals("已收货", text(a, R.id.status_tv));
        assertEquals("张三", text(a, R.id.name_tv));
        assertEquals("广东省 广州市 天河区 天河路100号", text(a, R.id.address_tv));
        assertEquals("货到付款", text(a, R.id.payment_tv));
        assertEquals("圆通速递", text(a, R.id.shipping_tv));
        assertEquals("￥119.60", text(a, R.id.goodsAmount_tv));
        assertEquals("￥119.60", text(a, R.id.needPayMoney_tv));
        assertEquals("专票", text(a, R.id.mtxt_fp0));
        assertEquals("广州康宁医药有限公司", text(a, R.id.mtxt_fp1));
        assertEquals("020-88886666", text(a, R.id.mtxt_fp4));
        assertTrue(shown(a, R.id.express_btn));
        assertTrue(!shown(a, R.id.payment_btn) && !shown(a, R.id.cancel_btn) && !shown(a, R.id.rog_btn));
        // items_ll has one child per goods line, and each line has its own return button.
        LinearLayout items = a.findViewById(R.id.items_ll);
        assertEquals(2, items.getChildCount());
        View calcium = items.getChildAt(1);
        assertEquals("汤臣倍健钙片", ((TextView) calcium.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("￥88.00", ((TextView) calcium.findViewById(R.id.price_tv)).getText().toString());
        assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.returned_btn).getVisibility());
        // Return hands the order number and the line's sku to the return screen through
        // Application keys; the second line gives sku 1101.
        calcium.findViewById(R.id.returned_btn).performClick();
        assertEquals(CancelGoodsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("20240601000005", Application.get("RefoundOrderSn", false));
        assertEquals("1101", Application.get("RefoundSkuid", false));
    }

    @Test
    public void aFailedLoadShowsTheOrderOnTheNextLoad() {
        signIn("test", "123456");
        OrderDatailActivity a = open("20240401000003");
        // With SERVER.down set, the next reload fails, and the scroll view holding the order is
        // then hidden.
        SERVER.down = true;
        EventBus.getDefault().post(new RefreshOrderDetail());
        waitUntil(() -> !shown(a, R.id.order_scroll_refresh));
        SERVER.down = false;
        // Once the server is back, another RefreshOrderDetail makes the same screen show the order
        // again, so one failure does not hide it for good.
        EventBus.getDefault().post(new RefreshOrderDetail());
        waitUntil(() -> shown(a, R.id.order_scroll_refresh));
    }

    @Test
    public void cancelsAnUnpaidOrderWithAReason() {
        signIn("test", "123456");
        OrderDatailActivity a = open("20240401000003");
        assertEquals("待付款", text(a, R.id.status_tv));
        assertTrue(shown(a, R.id.payment_btn) && shown(a, R.id.cancel_btn) && !shown(a, R.id.express_btn));
        a.findViewById(R.id.cancel_btn).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // An empty reason is refused here too, with a toast text that differs from the list's.
        reason.findViewById(R.id.ofcuess).performClick();
        assertEquals("取消订单原因不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.cancer_reason)).setText("地址填错了");
        reason.findViewById(R.id.ofcuess).performClick();
        // Success shows as the status text turning to the cancelled state, after which the pay and
        // cancel buttons are hidden.
        waitUntil(() -> "已取消".equals(text(a, R.id.status_tv)));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(a, R.id.payment_btn) && !shown(a, R.id.cancel_btn));
    }

    @Test
    public void confirmsReceiptAndTracksTheDelivery() {
        signIn("test", "123456");
        OrderDatailActivity plain = open("20240501000004");
        assertEquals("普票", text(plain, R.id.mtxt_fp0));
        // Order 20240501000004 has the other invoice type: the fifth invoice line shows while the
        // third and fourth do not. isShown also requires each parent to be visible.
        assertTrue(plain.findViewById(R.id.mtxt_fp5).isShown() && !plain.findViewById(R.id.mtxt_fp3).isShown() && !plain.findViewById(R.id.mtxt_fp4).isShown());
        // Destroyed before the next open, so only one detail stays alive for the rest of the test.
        close();
        OrderDatailActivity a = open("20240301000002");
        assertEquals("已发货", text(a, R.id.status_tv));
        // Tracking starts the delivery screen, which is built from that same intent, so the
        // orderSn it carries selects the tracking data.
        a.findViewById(R.id.express_btn).performClick();
        Intent track = shadowOf(a).getNextStartedActivity();
        DelyveryActivity d = Robolectric.buildActivity(DelyveryActivity.class, track).setup().get();
        ListView lines = d.findViewById(R.id.express_lv);
        waitUntil(() -> lines.getAdapter().getCount() == 3);
        assertEquals("中通快递", ((TextView) d.findViewById(R.id.logicName_tv)).getText().toString());
        assertEquals("ZT2000000002", ((TextView) d.findViewById(R.id.logicNumber_tv)).getText().toString());
        View latest = lines.getAdapter().getView(1, null, lines);
        assertEquals("快件已从广州转运中心发出", ((TextView) latest.findViewById(R.id.content_tv)).getText().toString());
        View last = lines.getAdapter().getView(2, null, lines);
        assertEquals("中通快递已揽收", ((TextView) last.findViewById(R.id.content_tv)).getText().toString());

        // Confirming receipt ends with the detail screen finishing.
        a.findViewById(R.id.rog_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(a::isFinishing);
        // The system destroys the closed screen before the reload that the confirmation started answers.
        close();
        assertEquals("确认收货成功!", ShadowToast.getTextOfLatestToast());
        // Opened again, the order shows the completed status and no receipt button.
        OrderDatailActivity again = open("20240301000002");
        assertEquals("已完成", text(again, R.id.status_tv));
        assertTrue(!shown(again, R.id.rog_btn));
        // The detail left before took no event: no error toast came after the confirmation.
        assertEquals("确认收货成功!", ShadowToast.getTextOfLatestToast());

        // For an order that has not shipped, the delivery screen shows its no-data view and sets
        // the list to GONE.
        Intent unshipped = new Intent(RuntimeEnvironment.getApplication(), DelyveryActivity.class).putExtra("orderSn", "20240401000003");
        DelyveryActivity none = Robolectric.buildActivity(DelyveryActivity.class, unshipped).setup().get();
        waitUntil(() -> none.findViewById(R.id.noData_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.express_lv).getVisibility());
    }
}
