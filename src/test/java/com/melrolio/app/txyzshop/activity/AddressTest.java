/*
 * Checks the address book of the seeded account "test": listing, adding, editing and deleting
 * addresses, and picking one at checkout. Each change goes through an EditAddressActivity built
 * from the intent the list started. The list then reloads from the server, so the assertions wait
 * on row counts and texts instead of reading once.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static com.melrolio.app.txyzshop.activity.Screens.confirm;
import static com.melrolio.app.txyzshop.activity.Screens.field;
import static com.melrolio.app.txyzshop.activity.Screens.pick;
import static com.melrolio.app.txyzshop.activity.Screens.row;
import static com.melrolio.app.txyzshop.activity.Screens.rows;
import static com.melrolio.app.txyzshop.activity.Screens.text;
import static com.melrolio.app.txyzshop.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.event.PushAddressData;
import com.melrolio.app.txyzshop.model.AdressDefault;
import com.melrolio.app.txyzshop.model.AdressList;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ShopTest {

    @Test
    public void addEditDeleteAddresses() {
        signIn("test", "123456");
        AddressListActivity screen = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.address_lv);
        // The seeded account has two addresses, and the first is the default.
        waitUntil(() -> rows(list) == 2);
        // The trailing space follows the third region level here, where the address added below
        // shows a fourth level.
        assertEquals("广东省 广州市 天河区 ", text(row(list, 0), R.id.address_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.default_iv).getVisibility());
        // Row data is read from the adapter as AdressDefault.DataBean.
        assertEquals("建国路88号", ((AdressDefault.DataBean) list.getAdapter().getItem(1)).getAddr());

        click(screen.findViewById(R.id.createAddress_btn));
        // Built from the list's intent; with no address passed, the screen opens in add mode.
        EditAddressActivity add = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("新建收货地址", text(add, R.id.title_tv));
        click(add.findViewById(R.id.save_btn));
        // An empty form stops at the first check, the recipient name.
        assertEquals("请输入收货人姓名！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name_et, "李四");
        type(add, R.id.mobile_et, "1380000");
        // The region picker is opened only after the screen's Addressdata has been filled.
        waitUntil(() -> field(add, "Addressdata") != null);
        click(add.findViewById(R.id.region_tv));
        // Picks four region levels, down to the one below the district.
        pick("浙江省", "杭州市", "西湖区", "西溪街道");
        assertEquals("浙江省 杭州市 西湖区 西溪街道", text(add, R.id.region_tv));
        type(add, R.id.address_et, "文三路1号");
        ((Switch) add.findViewById(R.id.default_sw)).setChecked(true);
        click(add.findViewById(R.id.save_btn));
        // A seven-digit mobile number is refused, though the name and region already pass.
        waitUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.mobile_et, "13900000003");
        click(add.findViewById(R.id.save_btn));
        waitUntil(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // Once the list reloads, the new default moves the default mark from the first row to the
        // new third row.
        waitUntil(() -> rows(list) == 3);
        assertEquals("浙江省 杭州市 西湖区 西溪街道", text(row(list, 2), R.id.address_tv));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.default_iv).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.default_iv).getVisibility());

        click(row(list, 1).findViewById(R.id.edit_address));
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("编辑收货地址", text(edit, R.id.title_tv));
        assertEquals("建国路88号", text(edit, R.id.address_et));
        type(edit, R.id.address_et, "建国路99号");
        // An edit with a bad mobile number is refused on the screen.
        type(edit, R.id.mobile_et, "1380000");
        click(edit.findViewById(R.id.save_btn));
        waitUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The server still holds the address's original number, proving the refused edit saved
        // nothing.
        assertEquals("13800000001", ((AdressList) call(DataUtils::getAddressList)).getData().get(1).getMobile());
        type(edit, R.id.mobile_et, "13800000001");
        click(edit.findViewById(R.id.save_btn));
        waitUntil(edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // The edited address keeps its place, and its new street is checked through the adapter
        // after the reload.
        waitUntil(() -> rows(list) == 3 && text(row(list, 1), R.id.address_tv).startsWith("北京市")
                && "建国路99号".equals(((AdressDefault.DataBean) list.getAdapter().getItem(1)).getAddr()));

        click(row(list, 0).findViewById(R.id.delete_address));
        // Deleting asks for confirmation first.
        confirm();
        waitUntil(() -> rows(list) == 2);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // With the first row gone, the Beijing address moves to the top.
        assertEquals("北京市 北京市 朝阳区 ", text(row(list, 0), R.id.address_tv));
    }

    @Test
    public void checkoutTakesTheTappedAddress() {
        signIn("test", "123456");
        // In checkout mode, tapping an address selects it rather than editing it.
        Intent intent = new Intent().putExtra(AddressListActivity.FROM_CONFIRM_ORDER_EXTRA, true);
        AddressListActivity screen = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.address_lv);
        waitUntil(() -> rows(list) == 2);
        click(row(list, 1).findViewById(R.id.address_click));
        assertTrue(screen.isFinishing());
        // Selecting finishes the list and posts a sticky PushAddressData for the tapped row, whose
        // id the seeded data sets to 402.
        assertEquals(402, EventBus.getDefault().getStickyEvent(PushAddressData.class).getDataBean().getAddr_id());
    }
}
