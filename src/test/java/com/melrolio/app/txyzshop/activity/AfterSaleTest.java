/*
 * Files an after-sale return for one item of an order and a refund for a second, paid order. It
 * then checks that both appear in the after-sale list, with the return's details on its detail
 * screen. Each application goes through CancelGoodsActivity, built from the intent its
 * order-detail screen started. The detail screens opened through OrderDetailTest are closed after
 * each test.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest extends ShopTest {

    @After
    public void closeDetails() {
        // JUnit runs a subclass's @After methods before the superclass's, so this runs before
        // ShopTest's settle.
        OrderDetailTest.close();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view as a user does, one tap at a time. */

    /** Fills the reason and the description and submits the application. */
    static void submit(CancelGoodsActivity a) {
        ((EditText) a.findViewById(R.id.remark_et)).setText("包装破损");
        ((Spinner) a.findViewById(R.id.reason_sp)).setSelection(1);
        // One looper pass lets the spinner's selection reach its listener before the submit tap.
        waitUntil(() -> true);
        click(a.findViewById(R.id.submit_btn));
    }

    @Test
    public void returnsAnItemAndRefundsAnOrderThenListsBoth() {
        signIn("test", "123456");
        OrderDatailActivity detail = OrderDetailTest.open("20240601000005");
        ((LinearLayout) detail.findViewById(R.id.items_ll)).getChildAt(1).findViewById(R.id.returned_btn).performClick();
        // The return button of the second line item opens the application screen for that item
        // alone.
        CancelGoodsActivity ret = Robolectric.buildActivity(CancelGoodsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        LinearLayout goods = ret.findViewById(R.id.goods_ll);
        // Waits for the goods list to load with just that one item.
        waitUntil(() -> goods.getChildCount() == 1);
        assertEquals("售后申请", text(ret, R.id.title_tv));
        assertEquals("88.00元 0积分", text(ret, R.id.money_et));
        assertEquals(View.VISIBLE, ret.findViewById(R.id.moneyWay_lay).getVisibility());
        click(ret.findViewById(R.id.ServiceType_goods_cb));
        submit(ret);
        // The goods service type needs refund account details, so submitting without them is
        // refused.
        assertEquals("请完善退款账号信息", ShadowToast.getTextOfLatestToast());
        // Picks the second refund way, which the detail screen later shows as 支付宝.
        click(ret.findViewById(R.id.moneyWayTv2));
        ((EditText) ret.findViewById(R.id.return_account)).setText("test@example.com");
        click(ret.findViewById(R.id.submit_btn));
        // Waits until the earlier refusal toast has been replaced, then checks the new one.
        waitUntil(() -> !"请完善退款账号信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(ret.isFinishing());
        // The order detail refreshes and hides that item's return button once the application
        // exists.
        waitUntil(() -> ((LinearLayout) detail.findViewById(R.id.items_ll)).getChildAt(1).findViewById(R.id.returned_btn).getVisibility() == View.GONE);

        OrderDatailActivity paid = OrderDetailTest.open("20240501000004");
        // On the paid order the cancel button opens the same screen as a refund of the whole
        // order.
        click(paid.findViewById(R.id.cancel_btn));
        CancelGoodsActivity refund = Robolectric.buildActivity(CancelGoodsActivity.class, shadowOf(paid).getNextStartedActivity()).setup().get();
        waitUntil(() -> ((LinearLayout) refund.findViewById(R.id.goods_ll)).getChildCount() == 1);
        assertEquals(View.VISIBLE, refund.findViewById(R.id.original_tv).getVisibility());
        assertEquals("199.00元 0积分", text(refund, R.id.money_et));
        // The refund goes through with only the reason and description; no account details are
        // asked for.
        submit(refund);
        waitUntil(refund::isFinishing);

        BackOrderListActivity list = Robolectric.buildActivity(BackOrderListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.backorder_list);
        // Both applications are listed; rows are built straight from the adapter rather than from
        // the laid-out ListView.
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("申请中", ((TextView) first.findViewById(R.id.status_tv)).getText().toString());
        // The second row is the item return, as the amount, refund way and account checked below
        // show.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.detail_btn).performClick();
        ShowCancelOrderActivity show = Robolectric.buildActivity(ShowCancelOrderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail fields stay empty until the application has loaded.
        waitUntil(() -> !text(show, R.id.sn_tv).isEmpty());
        assertEquals("退换货详情", text(show, R.id.title_tv));
        assertEquals("88.00", text(show, R.id.price_tv));
        assertEquals("支付宝", text(show, R.id.backWay_tv));
        assertEquals("test@example.com", text(show, R.id.account_tv));
        assertEquals("买错/不想要", text(show, R.id.reason_tv));
        assertTrue(((LinearLayout) show.findViewById(R.id.items_ll)).getChildCount() == 1);
    }
}
