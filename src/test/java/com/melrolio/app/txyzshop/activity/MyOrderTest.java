/*
 * Robolectric tests for the order list screen. Each test signs in, opens the list with a title and
 * status passed through Application, and checks three things: the rows, the buttons each order
 * status allows, and the screens those buttons start. The later tests also check the list after
 * cancel, receipt, rebate and rebuy actions. At most one list is alive at a time: the static
 * controller holds it, open closes any earlier list first, and the @After hook closes the last
 * one. The helpers are static, so other test classes such as the comment test reuse them. Rows are
 * read through the ListView adapter, not through laid-out children.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends ShopTest {

    /**
     * Controller of the one list now open, or null. It is static so every caller of open and close
     * shares it, and it is cleared by close before the next list is built.
     */
    private static ActivityController<MyOrderActivity> shown;

    /** Leaves the list open before (as going back does), opens it as the member area does and waits for the first page. */
    static MyOrderActivity open(String title, String status) {
        // Destroying the earlier list first keeps only one list alive, as when the user backs out
        // before opening another.
        close();
        // A null title and status, as the all-orders test passes, select every order. Both values
        // are stored before the activity is built so that setup can read them.
        Application.put("order_title", title);
        Application.put("order_status", status);
        shown = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity a = shown.get();
        // The first page counts as loaded once no dialog exists or the latest dialog has closed
        // again.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /** The row the list shows at position i. */
    static View row(MyOrderActivity a, int i) {
        ListView list = a.findViewById(R.id.myorder_prlv);
        // Passing no recycled view builds a fresh row from the adapter's current data on every
        // call, so callers fetch rows again after the list changes instead of holding old ones.
        return list.getAdapter().getView(i, null, list);
    }

    static int rows(MyOrderActivity a) {
        // Counts adapter entries, not drawn children, so the result does not depend on how many
        // rows the ListView has laid out.
        return ((ListView) a.findViewById(R.id.myorder_prlv)).getAdapter().getCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shown(View v, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @After
    public void closeList() {
        close();
    }

    static void close() {
        // Runs the lifecycle down to destroy, so any delayed work the screen posted later meets a
        // destroyed activity, which the load-more test relies on.
        if (shown != null) shown.pause().stop().destroy();
        shown = null;
    }

    @Test
    public void listsOrdersWithTheButtonsEachAllows() {
        signIn("test", "123456");
        MyOrderActivity all = open(null, null);
        assertEquals("全部订单", text(all.getWindow().getDecorView(), R.id.title_tv));
        // Five orders in all. Row 0 is finished, row 1 shipped and row 2 awaiting payment; row 3
        // shows no tracking button, and row 4 holds two goods.
        assertEquals(5, rows(all));
        View cod = row(all, 4);
        assertEquals("20240601000005", text(cod, R.id.sn_tv));
        assertEquals("实付款：￥119.60", text(cod, R.id.amount_tv));
        // The first child of items_ll is itself a layout, with two children for this order.
        assertEquals(2, ((LinearLayout) ((LinearLayout) cod.findViewById(R.id.items_ll)).getChildAt(0)).getChildCount());
        View toPay = row(all, 2);
        assertEquals("待付款", text(toPay, R.id.status_tv));
        assertEquals(true, shown(toPay, R.id.payment_btn) && shown(toPay, R.id.cancel_btn));
        assertEquals(false, shown(toPay, R.id.rebuy_btn) || shown(toPay, R.id.rog_btn) || shown(toPay, R.id.express_btn));
        View shipped = row(all, 1);
        assertEquals(true, shown(shipped, R.id.rog_btn) && shown(shipped, R.id.express_btn) && shown(shipped, R.id.rebuy_btn));
        assertEquals(false, shown(shipped, R.id.payment_btn) || shown(shipped, R.id.cancel_btn) || shown(shipped, R.id.rog_getpay));
        View done = row(all, 0);
        assertEquals(true, shown(done, R.id.rog_getpay) && shown(done, R.id.sign_iv));
        assertEquals(false, shown(row(all, 3), R.id.express_btn));

        // Paying from the list hands the order to the cashier through Application, not the intent,
        // so orderSn and orderPrice are read back from there.
        toPay.findViewById(R.id.payment_btn).performClick();
        assertEquals(PaymentSwitchActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        assertEquals("20240401000003", Application.get("orderSn", false));
        assertEquals(25.0, ((Number) Application.get("orderPrice", false)).doubleValue(), 0);

        shipped.findViewById(R.id.express_btn).performClick();
        Intent track = shadowOf(all).getNextStartedActivity();
        assertEquals(DelyveryActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("20240301000002", track.getStringExtra("orderSn"));

        // Tapping a row opens the detail with the row index as a string extra, here "1" for the
        // shipped order.
        row(all, 1).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(OrderDatailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("position"));

        // A status filter narrows the same data: wait_pending leaves only order 20240501000004.
        MyOrderActivity toShip = open("待配送订单", "wait_pending");
        assertEquals(1, rows(toShip));
        assertEquals("20240501000004", text(row(toShip, 0), R.id.sn_tv));
    }

    @Test
    public void leavingWhileMoreOrdersLoad() {
        signIn("test", "123456");
        MyOrderActivity a = open(null, null);
        // Pulled up, then left within the 500 ms the list waits before it loads more.
        ((TwinklingRefreshLayout) a.findViewById(R.id.order_refush)).startLoadMore();
        close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void cancelAsksForAReason() {
        signIn("test", "123456");
        MyOrderActivity a = open("待付款订单", "wait_pay");
        // Under the wait_pay filter only order 20240401000003 is listed.
        assertEquals(1, rows(a));
        row(a, 0).findViewById(R.id.cancel_btn).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("订单号:20240401000003", ((TextView) reason.findViewById(R.id.order_number)).getText().toString());
        // Confirming with an empty reason is refused with a toast.
        reason.findViewById(R.id.ofcuess).performClick();
        assertEquals("原因不可为空", ShadowToast.getTextOfLatestToast());
        // The dialog is opened again from a freshly built row and fetched anew before the reason
        // is typed.
        row(a, 0).findViewById(R.id.cancel_btn).performClick();
        reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.cancer_reason)).setText("不想要了");
        reason.findViewById(R.id.ofcuess).performClick();
        waitUntil(() -> "成功取消订单！".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful cancel the list reloads empty and shows its no-data view, whose hint
        // is the screen title followed by a fixed suffix.
        waitUntil(() -> rows(a) == 0 && a.findViewById(R.id.noData_tv).getVisibility() == View.VISIBLE);
        assertEquals("待付款订单暂无数据！", ((TextView) a.findViewById(R.id.nodata_hint)).getText().toString());
    }

    @Test
    public void confirmReceiptRebuyAndClaimRebate() {
        signIn("test", "123456");
        // Each open after an action sees the state that action left, so the three blocks must run
        // in this order. Receipt first empties wait_rog, then the rebate list and the all-orders
        // list show the results.
        MyOrderActivity a = open("待收货订单", "wait_rog");
        assertEquals(1, rows(a));
        row(a, 0).findViewById(R.id.rog_btn).performClick();
        // Accepts the receipt confirmation through its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "确认收货成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> rows(a) == 0 && !ShadowDialog.getLatestDialog().isShowing());

        MyOrderActivity rebates = open("待领取订单", "rog");
        assertEquals(1, rows(rebates));
        row(rebates, 0).findViewById(R.id.rog_getpay).performClick();
        waitUntil(() -> "返点领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> rows(rebates) == 0 && !ShadowDialog.getLatestDialog().isShowing());

        MyOrderActivity all = open(null, null);
        // After the rebate is claimed, row 0 no longer offers the claim button, and the order
        // confirmed above now shows the completed status.
        assertEquals(false, shown(row(all, 0), R.id.rog_getpay));
        assertEquals("已完成", text(row(all, 1), R.id.status_tv));
        // Rebuy on row 4, the order with two goods, is expected to leave the cart count at 2.
        row(all, 4).findViewById(R.id.rebuy_btn).performClick();
        waitUntil(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ((ToCart) call(DataUtils::getCartCount)).getCount());
    }
}
