/*
 * Robolectric tests that drive the goods list screen: one pages, sorts and filters the list, and
 * the other checks the quantity rules of the quick add-to-cart dialog. Each test builds
 * GoodsListActivity, waits for the RecyclerView adapter to hold the expected rows, then clicks
 * views and waits again, because results arrive asynchronously. The two helpers read the name of
 * the first loaded goods and find a row in a filter ListView by its label.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.adapter.GoodsListAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.GoodsFilter;
import com.melrolio.app.txyzshop.model.GoodsFilterValue;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest extends ShopTest {

    /**
     * Reads the adapter's backing data rather than a view, so it works whether or not row 0 is
     * laid out. It throws if the list is empty.
     */
    private static String first(RecyclerView goods) {
        return ((GoodsListAdapter) goods.getAdapter()).data.get(0).getName();
    }

    /**
     * Matches rows by name. The first filter list holds GoodsFilter items and the value list holds
     * GoodsFilterValue items, so the cast is chosen per item. An AssertionError carrying the
     * wanted name stops the test when no row matches.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            String text = item instanceof GoodsFilter ? ((GoodsFilter) item).getName() : ((GoodsFilterValue) item).getName();
            if (name.equals(text)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void sortPageAndFilter() {
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.goodlist_recycle);
        // The first page holds 10 goods, and starting a load-more appends the next page, giving 12
        // in all.
        waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 10);
        ((TwinklingRefreshLayout) activity.findViewById(R.id.goodlist_refresh)).startLoadMore();
        waitUntil(() -> goods.getAdapter().getItemCount() == 12);

        // A sort click reloads from the first page, so the count drops back to 10. Clicking the
        // same header again changes the order, so a different item leads.
        activity.findViewById(R.id.orderPrice_tv).performClick();
        waitUntil(() -> goods.getAdapter().getItemCount() == 10 && first(goods).equals("鱼跃电子血压计"));
        activity.findViewById(R.id.orderPrice_tv).performClick();
        waitUntil(() -> first(goods).equals("修正健胃消食片"));

        activity.findViewById(R.id.orderFilter_tv).performClick();
        ListView filters = activity.findViewById(R.id.filter_lv);
        waitUntil(() -> filters.getCount() == 3);
        // Picking the brand entry opens a second list of its values, and choosing one closes that
        // list again. That is why the test waits for the view to disappear before confirming with
        // right_tv.
        filters.performItemClick(null, indexOf(filters, "品牌"), 0);
        waitUntil(() -> activity.findViewById(R.id.filterValue_lv) != null);
        ListView values = activity.findViewById(R.id.filterValue_lv);
        values.performItemClick(null, indexOf(values, "鱼跃"), 0);
        waitUntil(() -> activity.findViewById(R.id.filterValue_lv) == null);
        activity.findViewById(R.id.right_tv).performClick();
        // With one brand value chosen, only two goods remain.
        waitUntil(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("鱼跃电子体温计", first(goods));
    }

    @Test
    public void quickAddChecksTheQuantity() {
        // Quick add needs a signed-in member. find_data holds the search keyword the screen loads
        // with, which here yields three goods.
        signIn("test", "123456");
        Application.put("find_data", "同仁堂");
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.goodlist_recycle);
        // Waiting for the view holder at position 2, not just the adapter, ensures the third row
        // is laid out before its cart icon is clicked.
        waitUntil(() -> goods.getAdapter() != null && goods.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, goods.getAdapter().getItemCount());
        goods.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mimg_gwc).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText num = dialog.findViewById(R.id.cart_item_goods_numtv);
        // The dialog starts at 2, the step this item must be bought in. 3 is refused as not a
        // multiple of that step, and 22 as above the maximum amount.
        assertEquals("2", num.getText().toString());
        num.setText("3");
        dialog.findViewById(R.id.createAddress_btn).performClick();
        assertEquals("请按2的倍数购买", ShadowToast.getTextOfLatestToast());
        num.setText("22");
        dialog.findViewById(R.id.createAddress_btn).performClick();
        assertEquals("购买的数量超过最高购买量！", ShadowToast.getTextOfLatestToast());
        // The plus button adds one step of 2, taking 22 to 24.
        dialog.findViewById(R.id.cart_item_goods_numadd).performClick();
        assertEquals("24", num.getText().toString());
        num.setText("4");
        dialog.findViewById(R.id.createAddress_btn).performClick();
        // 4 passes both checks. After the success toast the server's cart count is 1, the single
        // line just added.
        waitUntil(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((ToCart) call(DataUtils::getCartCount)).getCount());
    }
}
