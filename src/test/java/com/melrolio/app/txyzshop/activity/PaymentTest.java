/*
 * Robolectric tests for the cashier that follows checkout. cashier signs in, counts unpaid orders,
 * fills the cart, submits the order and waits for the cashier to show the account balance. Each
 * test then pays by balance alone, by a third-party client, or by both. The AliPayClient and
 * WxPayClient paid flags decide whether third-party payments succeed, and they are reset after
 * each test. Results are checked in three places: the success screen, the unpaid count against the
 * count taken before checkout, and the balance read through DataUtils.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.CartTest.addToCart;
import static com.melrolio.app.txyzshop.activity.CartTest.click;
import static com.melrolio.app.txyzshop.activity.CheckoutTest.checkout;
import static com.melrolio.app.txyzshop.activity.CheckoutTest.next;
import static com.melrolio.app.txyzshop.activity.CheckoutTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.model.MyOrder;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.thirdpay.client.AliPayClient;
import com.thirdpay.client.WxPayClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends ShopTest {
    /**
     * Trade number that submitting the order stores in Application; it is passed to SERVER.paid
     * after a third-party payment succeeds.
     */
    private String tradeSn;
    /**
     * Unpaid orders before this test's checkout, so assertions compare counts rather than absolute
     * numbers.
     */
    private int seededUnpaid;

    @After
    public void unpaid() {
        AliPayClient.paid = false;
        WxPayClient.paid = false;
    }

    /** Checks out these goods (sku, number, …) and opens the cashier the order leads to. */
    private Activity cashier(int... skuAndNum) {
        // mInvoices is cleared before checkout so each order starts with no invoice set.
        Application.mInvoices = null;
        signIn("test", "123456");
        seededUnpaid = unpaidOrders();
        for (int i = 0; i < skuAndNum.length; i += 2) addToCart(skuAndNum[i], skuAndNum[i + 1]);
        Activity order = checkout();
        click(order, R.id.btn_submit_order);
        // Submitting starts the next screen asynchronously, so the trade number is read only once
        // a start has been recorded.
        waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        tradeSn = (String) Application.get("TradeSn", false);
        Activity a = next(order, PaymentSwitchActivity.class);
        // The cashier counts as ready once the Alipay row shows and the balance line contains
        // 500.00.
        waitUntil(() -> a.findViewById(R.id.alipay_rl).isShown() && text(a, R.id.txtischooseye_tv).contains("500.00"));
        return a;
    }

    private int unpaidOrders() {
        // Counts only the first page of wait_pay orders.
        return ((ArrayList<?>) call((DataUtils.Get<ArrayList<MyOrder>> g) -> DataUtils.getOrderListData("1", "wait_pay", g))).size();
    }

    @Test
    public void balanceAlone() {
        Activity a = cashier(1031, 1, 1071, 1);
        // Two goods totalling 55.90, below the 500.00 balance.
        assertEquals("55.90元", text(a, R.id.amount_tv));
        assertEquals("账户余额：剩余500.00元", text(a, R.id.txtischooseye_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.wechat_rl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mbtn_yezhifu).getVisibility());
        // With the balance switch on and a total the balance covers, the balance-only pay button
        // shows and the Alipay row hides.
        a.findViewById(R.id.mswitchbut).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.mbtn_yezhifu).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.alipay_rl).getVisibility());
        click(a, R.id.mbtn_yezhifu);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Activity done = next(a, PaySuccessActivity.class);
        assertEquals("订单支付成功", text(done, R.id.title_tv));
        assertEquals("组合支付", text(done, R.id.payment_tv));
        assertEquals("￥55.90", text(done, R.id.amount_tv));
        assertEquals(seededUnpaid, unpaidOrders());
        // 500.00 - 55.90 = 444.10 remains in the account.
        assertEquals("444.10", ((MemberBranceModel) call((DataUtils.Get<MemberBranceModel> g) -> DataUtils.getCashMoney(1, g))).getData());
        // 完成 goes home, on the cart tab.
        click(done, R.id.right_tv);
        assertEquals(2, next(done, HomeActivity.class).vp.getCurrentItem());
    }

    @Test
    public void thirdPartyFailsUntilPaid() {
        Activity a = cashier(1031, 1);
        click(a, R.id.alipay_rl);
        waitUntil(() -> "支付失败，请您重试！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        click(a, R.id.wechat_rl);
        waitUntil(() -> "支付失败，请您重试！".equals(ShadowToast.getTextOfLatestToast()));
        // Failed attempts start no screen and leave the new order unpaid, one above the count
        // taken before checkout.
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertEquals(seededUnpaid + 1, unpaidOrders());

        AliPayClient.paid = true;
        click(a, R.id.alipay_rl);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Activity done = next(a, PaySuccessActivity.class);
        assertEquals("支付宝", text(done, R.id.payment_tv));
        // The trade is marked paid on SERVER before the unpaid count is expected back at its
        // earlier value.
        SERVER.paid(tradeSn);
        assertEquals(seededUnpaid, unpaidOrders());
    }

    @Test
    public void balancePlusThirdParty() {
        Activity a = cashier(1061, 4);
        // Four of sku 1061 cost 566.00, above the 500.00 balance, so the balance-only button stays
        // hidden even with the switch on.
        assertEquals("566.00元", text(a, R.id.amount_tv));
        a.findViewById(R.id.mswitchbut).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.mbtn_yezhifu).getVisibility());
        click(a, R.id.wechat_rl);
        waitUntil(() -> "支付失败，请您重试！".equals(ShadowToast.getTextOfLatestToast()));
        // The newest unpaid order comes first in the list; while unpaid, its detail shows an empty
        // payment method and hides linearotehre.
        String sn = ((MyOrder) ((ArrayList<?>) call((DataUtils.Get<ArrayList<MyOrder>> g) -> DataUtils.getOrderListData("1", "wait_pay", g))).get(0)).getSn();
        OrderDatailActivity unpaid = OrderDetailTest.open(sn);
        assertEquals("", text(unpaid, R.id.payment_tv));
        assertFalse(OrderDetailTest.shown(unpaid, R.id.linearotehre));
        OrderDetailTest.close();
        WxPayClient.paid = true;
        click(a, R.id.wechat_rl);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("微信支付", text(next(a, PaySuccessActivity.class), R.id.payment_tv));
        SERVER.paid(tradeSn);
        // Balance and WeChat together paid the 566.00: 500.00 from the account and 66.00 through
        // the client, leaving 0.00.
        assertEquals("0.00", ((MemberBranceModel) call((DataUtils.Get<MemberBranceModel> g) -> DataUtils.getCashMoney(1, g))).getData());
    }
}
