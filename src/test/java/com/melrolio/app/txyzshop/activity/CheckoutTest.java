/*
 * Walks the order confirmation flow. Members fill their carts through DataUtils and check out from
 * CartActivity, and ConfirmOrderActivity loads the address, coupons, invoice and prices before the
 * tests read or change them. Each sub-screen is opened by replaying, through next(), the intent
 * its parent started, and its choice reaches the confirmation screen when the sub-screen finishes
 * or when the parent is resumed. Orders, cart counts and member points are then read back through
 * DataUtils with call. The static Application.mInvoices is cleared before each test, so invoices
 * held there by an earlier test do not carry over.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.CartTest.addToCart;
import static com.melrolio.app.txyzshop.activity.CartTest.click;
import static com.melrolio.app.txyzshop.activity.CartTest.texts;
import static com.melrolio.app.txyzshop.activity.CartTest.root;
import static com.melrolio.app.txyzshop.activity.CartTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.event.ReceiptEvent;
import com.melrolio.app.txyzshop.model.AdressDefault;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.MyOrder;
import com.melrolio.app.txyzshop.model.Receipt;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends ShopTest {

    @Before
    public void noInvoices() {
        Application.mInvoices = null;
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** Opens the screen a started intent names, the way the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // opened once. The assertion fails at once if the click started a different screen.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Checks the member's cart out from CartActivity and waits for the order's price. */
    static Activity checkout() {
        Activity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitUntil(() -> texts(root(cart), R.id.cart_item_goods_name).size() > 0);
        click(cart, R.id.tv_checkout);
        // The start does not happen within the click, so it is awaited with
        // peekNextStartedActivity, which leaves the intent queued for next().
        waitUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Activity a = next(cart, ConfirmOrderActivity.class);
        // Address, invoice type and amount load separately, so all three must be filled before a
        // test reads the screen.
        waitUntil(() -> !text(a, R.id.amount_tv).isEmpty() && !text(a, R.id.receiptType_tv).isEmpty() && !text(a, R.id.name_tv).isEmpty());
        return a;
    }

    static Activity twoStoresWithCoupons() {
        signIn("test", "123456");
        addToCart(1011, 2);
        // Goods come to 25.00 + 6 × 15.80 + 18.00 = 137.80 across two stores. An even count of
        // 1021 passes its multiple-of-2 rule.
        addToCart(1021, 6);
        addToCart(1031, 1);
        return checkout();
    }

    @Test
    public void defaultAddressCouponInvoiceAndPrice() {
        Activity a = twoStoresWithCoupons();
        assertEquals("张三", text(a, R.id.name_tv));
        assertTrue(text(a, R.id.address_tv).contains("天河路100号"));
        assertEquals("共3件", text(a, R.id.goodsCount_tv));
        assertEquals("2张可用", text(a, R.id.couponCount_tv));
        // 137.80 + 8.00 shipping − 30.00 discount = 115.80, and 20.00 of that discount is the
        // coupon applied by default.
        waitUntil(() -> text(a, R.id.amount_tv).equals("115.80"));
        assertEquals("已抵用20.00元", text(a, R.id.coupon_tv));
        assertEquals("+137.80", text(a, R.id.totalAmount_tv));
        assertEquals("+8.00", text(a, R.id.shippingAmount_tv));
        assertEquals("-30.00", text(a, R.id.DisAmount_tv));
        assertEquals("普票", text(a, R.id.receiptType_tv));
        assertEquals("个人", text(a, R.id.receiptTitle_tv));

        click(a, R.id.bouns_llll);
        Activity bonus = next(a, OrderBonusActivity.class);
        ListView list = bonus.findViewById(R.id.bonus_lv);
        assertEquals(2, list.getAdapter().getCount());
        // The second coupon row is built on its own, and its click is handled by the row. Choosing
        // the 10.00 coupon cuts the discount by 10.00, so the amount rises to 125.80.
        list.getAdapter().getView(1, null, list).performClick();
        waitUntil(() -> text(a, R.id.amount_tv).equals("125.80"));
        assertEquals("已抵用10.00元", text(a, R.id.coupon_tv));
    }

    @Test
    public void pickAddressPayShipAndGoodsList() {
        Activity a = twoStoresWithCoupons();
        click(a, R.id.goodsListContainer_rl);
        Activity goods = next(a, OrderListActivity.class);
        assertEquals(3, ((ListView) goods.findViewById(R.id.goods_lv)).getAdapter().getCount());

        click(a, R.id.payment_rl);
        Activity payShip = next(a, PayShipActivity.class);
        RadioGroup times = payShip.findViewById(R.id.shippingTime_rg);
        ((RadioButton) times.getChildAt(1)).setChecked(true);
        click(payShip, R.id.ok_btn);
        assertEquals("仅工作日", text(a, R.id.shippingTime_tv));
        assertEquals("在线支付", text(a, R.id.paymentName_tv));

        click(a, R.id.address_rl);
        Activity addresses = next(a, AddressListActivity.class);
        waitUntil(() -> views(root(addresses), R.id.address_click).size() == 2);
        // Picking the second address finishes the list screen, and the confirmation screen
        // switches to that address.
        views(root(addresses), R.id.address_click).get(1).performClick();
        waitUntil(() -> text(a, R.id.address_tv).contains("建国路88号"));
        assertTrue(addresses.isFinishing());
    }

    @Test
    public void invoicePlainUpdateAndSpecialAdd() {
        Activity a = twoStoresWithCoupons();
        click(a, R.id.receipt_rl);
        Activity invoice = next(a, InvoiceNewActivity.class);
        TextView name = invoice.findViewById(R.id.medit_z1);
        // The content options come later and fill the form again from the saved invoices.
        waitUntil(() -> name.getText().toString().equals("个人")
                && ((RecyclerView) invoice.findViewById(R.id.mrecycle_radio)).getAdapter().getItemCount() > 1);
        // These are the content options in order; the radio at index 3 picks the last one, which
        // later shows as the invoice content.
        assertEquals(List.of("明细", "药品", "医疗器械", "保健品"), texts(root(invoice), R.id.text_view));
        views(root(invoice), R.id.radio_button).get(3).performClick();
        name.setText("某某公司");
        // A company title requires a taxpayer number, so the first OK is refused with a toast and
        // the screen stays open.
        click(invoice, R.id.ok_btn);
        assertEquals("请输入纳税人识别号！", ShadowToast.getTextOfLatestToast());
        ((TextView) invoice.findViewById(R.id.medit_z2)).setText("91440000000000001X");
        ((TextView) invoice.findViewById(R.id.medit_z3)).setText("工商银行");
        ((TextView) invoice.findViewById(R.id.medit_z4)).setText("6222000000000001");
        click(invoice, R.id.ok_btn);
        waitUntil(invoice::isFinishing);
        assertEquals("普票更新成功", ShadowToast.getTextOfLatestToast());
        // Resuming the confirmation screen is what brings the updated title and content into it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitUntil(() -> text(a, R.id.receiptTitle_tv).equals("某某公司"));
        assertEquals("保健品", text(a, R.id.receiptContent_tv));

        Activity special = Robolectric.buildActivity(InvoiceNewActivity.class).setup().get();
        ((RadioButton) ((RadioGroup) special.findViewById(R.id.type_rg)).getChildAt(1)).setChecked(true);
        int[] ids = {R.id.medit_p1, R.id.medit_p2, R.id.medit_p3, R.id.medit_p4, R.id.medit_p5, R.id.medit_p6};
        String[] values = {"某某公司", "91440000000000001X", "工商银行", "6222000000000001", "广州市天河路1号", "020-12345678"};
        for (int i = 0; i < ids.length; i++) ((TextView) special.findViewById(ids[i])).setText(values[i]);
        click(special, R.id.ok_btn);
        waitUntil(special::isFinishing);
        assertEquals("专票添加成功", ShadowToast.getTextOfLatestToast());
        // Opened again at once, before the checkout has read the invoices anew, it shows the saved record.
        Activity again = Robolectric.buildActivity(InvoiceNewActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.medit_p5).equals("广州市天河路1号"));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitUntil(() -> text(a, R.id.receiptType_tv).equals("专票"));
    }

    @Test
    public void noInvoiceIsPostedAsItsOwnType() {
        signIn("test", "123456");
        // A stored receipt of type 1 makes the screen check a type once it loads, which the wait
        // observes before the first option is chosen.
        Application.put("receipt", new Receipt(1, "", ""));
        Activity a = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RadioGroup types = a.findViewById(R.id.type_rg);
        waitUntil(() -> types.getCheckedRadioButtonId() != -1);
        ((RadioButton) types.getChildAt(0)).setChecked(true);
        Receipts posted = new Receipts();
        EventBus.getDefault().register(posted);
        // EventBus delivers to a @Subscribe method with the default thread mode on the posting
        // thread, so the event is recorded before performClick returns. The no-invoice choice
        // posts type 0.
        a.findViewById(R.id.ok_btn).performClick();
        assertEquals(0, ((Receipt) Screens.field(posted.event, "receipt")).getType());
    }

    /**
     * Keeps the last ReceiptEvent posted. EventBus requires the subscriber method to be public.
     */
    public static class Receipts {
        ReceiptEvent event;

        @Subscribe
        public void on(ReceiptEvent e) { event = e; }
    }

    @Test
    public void submitNeedsAnAddress() {
        // This member has no saved address, so the confirmation screen shows the empty-address
        // block and refuses to submit.
        signIn("lisi", "654321");
        addToCart(1031, 1);
        Activity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitUntil(() -> texts(root(a), R.id.cart_item_goods_name).size() == 1);
        click(a, R.id.tv_checkout);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Activity order = next(a, ConfirmOrderActivity.class);
        waitUntil(() -> order.findViewById(R.id.emptyAddress_rl).isShown());
        click(order, R.id.btn_submit_order);
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitCreatesOrdersPerStoreAndEmptiesTheCart() {
        signIn("test", "123456");
        addToCart(1011, 2);
        addToCart(1031, 1);
        addToCart(1071, 1);
        Activity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitUntil(() -> texts(root(cart), R.id.cart_item_goods_name).size() == 3);
        // Unchecking the first item leaves the other two at 47.90, and only those are checked out.
        views(root(cart), R.id.cart_item_checkbtn).get(0).performClick();
        CartTest.waitForTotal(cart, "47.90");
        click(cart, R.id.tv_checkout);
        waitUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Activity a = next(cart, ConfirmOrderActivity.class);
        // 55.90 − 47.90 = 8.00, the same shipping amount the two-store checkout shows.
        waitUntil(() -> text(a, R.id.amount_tv).equals("55.90") && text(a, R.id.receiptType_tv).equals("普票") && !text(a, R.id.name_tv).isEmpty());
        click(a, R.id.btn_submit_order);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Submitting stores the amount under orderPrice in Application before
        // PaymentSwitchActivity is started.
        assertEquals(55.90, (Double) Application.get("orderPrice", false), 0.001);
        next(a, PaymentSwitchActivity.class);
        @SuppressWarnings("unchecked")
        List<MyOrder> orders = (List<MyOrder>) call((DataUtils.Get<ArrayList<MyOrder>> g) -> DataUtils.getOrderListData("1", "wait_pay", g));
        // One order is made per store and read back from the wait-pay list. The unchecked item
        // stays in the cart, so the cart count is 1.
        assertEquals(List.of("仁心医药", "康宁大药房"), List.of(orders.get(0).getSeller_name(), orders.get(1).getSeller_name()));
        assertEquals(1, ((ToCart) call(DataUtils::getCartCount)).getCount());
    }

    @Test
    public void pointsAndGroupBuyPricesReachTheOrder() {
        signIn("test", "123456");
        addToCart(1101, 1);
        addToCart(1061, 1);
        Activity a = checkout();
        // The exchanged goods cost 50.00 plus 800 points and the group-buy goods 149.00, so the
        // goods total is 199.00 and the points line shows +800.
        waitUntil(() -> text(a, R.id.amount_tv).equals("169.00"));
        assertEquals("+800", text(a, R.id.Dispoint_tv));
        assertEquals("消费庄豆", ((TextView) ((ViewGroup) a.findViewById(R.id.dispoint_lay)).getChildAt(0)).getText().toString());
        assertEquals("+199.00", text(a, R.id.totalAmount_tv));
        click(a, R.id.btn_submit_order);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        @SuppressWarnings("unchecked")
        List<MyOrder> orders = (List<MyOrder>) call((DataUtils.Get<ArrayList<MyOrder>> g) -> DataUtils.getOrderListData("1", "wait_pay", g));
        CartModel.ProductListBean exchanged = orders.get(0).getProductList().get(0), grouped = orders.get(0).getProductList().get(1);
        // The order lines keep the prices paid: 50.00 with 800 points for the exchange, and 149.00
        // with no points for the group buy.
        assertEquals(List.of(50.0, 800, 149.0, 0), List.of(exchanged.getPurchase_price(), exchanged.getPoint(), grouped.getPurchase_price(), grouped.getPoint()));
        assertEquals(230, ((Member) call(DataUtils::getUserMember)).getData().getMp());
    }

    @Test
    public void goodsThatCannotBeBoughtComeBack() {
        signIn("test", "123456");
        addToCart(1051, 30);
        addToCart(1011, 1);
        // lisi buys 30 of 1051 and commits that order before test checks out, so test's 30 of 1051
        // are refused at submit.
        signIn("lisi", "654321");
        AdressDefault.DataBean home = new AdressDefault.DataBean();
        home.setName("李四");
        home.setMobile("13800000002");
        home.setProvince_id(2);
        home.setCity_id(21);
        home.setRegion_id(211);
        home.setAddr("天河路200号");
        call((DataUtils.Get<ToCart> g) -> DataUtils.addAddress(home, g));
        addToCart(1051, 30);
        call((DataUtils.Get<RestfulShell<Object>> g) -> DataUtils.commitOrder("online", "0", "任意时间", "", new Receipt(0, "", ""), g));
        signIn("test", "123456");
        Activity a = checkout();
        click(a, R.id.btn_submit_order);
        // The error dialog lists the one goods that failed, and its back button closes the
        // confirmation screen.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.order_error_message_tv) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("部分商品库存不足", ((TextView) d.findViewById(R.id.order_error_message_tv)).getText().toString());
        ListView goods = d.findViewById(R.id.order_error_goods_lv);
        assertEquals(1, goods.getAdapter().getCount());
        d.findViewById(R.id.order_error_back_tv).performClick();
        assertTrue(a.isFinishing());
    }
}
