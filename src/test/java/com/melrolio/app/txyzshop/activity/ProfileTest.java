/*
 * Robolectric tests for account screens: editing the profile, changing the password and logging
 * out from settings. Each test signs in first and drives a screen through the Screens helpers. It
 * waits for the asynchronous request to finish the activity, then checks the result through
 * DataUtils or Application rather than the screen alone. The password test ends by signing in with
 * the new password. The logout test also checks that the home screen left open shows its
 * signed-out state.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static com.melrolio.app.txyzshop.activity.Screens.confirm;
import static com.melrolio.app.txyzshop.activity.Screens.field;
import static com.melrolio.app.txyzshop.activity.Screens.find;
import static com.melrolio.app.txyzshop.activity.Screens.pick;
import static com.melrolio.app.txyzshop.activity.Screens.text;
import static com.melrolio.app.txyzshop.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ShopTest {

    @Test
    public void editProfile() {
        signIn("test", "123456");
        EditPersonInfoActivity a = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        // Loading counts as done once the name field holds the stored name and the activity's
        // Addressdata field is non-null.
        waitUntil(() -> text(a, R.id.name_et).equals("张三") && field(a, "Addressdata") != null);
        assertEquals("广东省 广州市 天河区", text(a, R.id.province_tv));
        assertEquals("13800000001", text(a, R.id.mobile_et));
        // A name of a single space is refused like an empty one.
        type(a, R.id.name_et, " ");
        click(a.findViewById(R.id.save_btn));
        assertEquals("真实姓名不能为空！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.name_et, "王五");
        type(a, R.id.tel_et, "02088886666");
        // A seven-digit mobile number is refused.
        type(a, R.id.mobile_et, "1380000");
        click(a.findViewById(R.id.save_btn));
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.mobile_et, "13900000009");
        ((Spinner) a.findViewById(R.id.sex_sp)).setSelection(1);
        click(a.findViewById(R.id.province_rl));
        // Province, city, district and street are picked in turn; the server later reports region
        // id 311 for the choice.
        pick("浙江省", "杭州市", "西湖区", "灵隐街道");
        assertEquals("浙江省 杭州市 西湖区 灵隐街道", text(a, R.id.province_tv));
        click(a.findViewById(R.id.birthday_rl));
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 shows as 05 in the birthday text.
        find(picker.getWindow().getDecorView(), DatePicker.class, d -> true).updateDate(2000, 4, 20);
        find(picker.getWindow().getDecorView(), Button.class, b -> b.getText().toString().equals("确定")).performClick();
        assertEquals("2000-05-20", text(a, R.id.birthday_tv));
        click(a.findViewById(R.id.save_btn));
        // A successful save finishes the screen. Name, sex, mobile, city and region id are then
        // read back from the server; the telephone number is not checked.
        waitUntil(() -> a.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Member.DataBean m = ((Member) call(DataUtils::getUserMember)).getData();
        assertEquals("王五", m.getName());
        assertEquals(2, m.getSex());
        assertEquals("13900000009", m.getMobile());
        assertEquals("杭州市", m.getCity());
        assertEquals(311, m.getRegion_id());
    }

    @Test
    public void changePassword() {
        signIn("test", "123456");
        EditPasswordActivity a = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        type(a, R.id.oldPass_et, "123456");
        type(a, R.id.newPass_et, "abcdef");
        type(a, R.id.rePass_et, "abcdeg");
        click(a.findViewById(R.id.change_btn));
        // Mismatched new passwords are caught on the screen, so the toast is present without
        // waiting.
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.oldPass_et, "000000");
        type(a, R.id.rePass_et, "abcdef");
        click(a.findViewById(R.id.change_btn));
        // A wrong old password passes the local check and is refused by the server, hence the
        // wait.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.oldPass_et, "123456");
        click(a.findViewById(R.id.change_btn));
        // Success finishes the screen and signs the user out: userMember is cleared and isLogin
        // reports 0.
        waitUntil(() -> a.isFinishing());
        assertEquals("修改密码成功,请您重新登录！", ShadowToast.getTextOfLatestToast());
        assertNull(Application.userMember);
        assertEquals(0, call(DataUtils::isLogin));
        // Signing in with the new password then succeeds.
        assertEquals("test", signIn("test", "abcdef").getData().getUsername());
    }

    @Test
    public void logOutFromSettings() {
        signIn("test", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.person_lay));
        // The personal tab counts as ready once the balance text ends with its currency suffix;
        // notLogin_rl stays hidden while signed in.
        waitUntil(() -> home.findViewById(R.id.mtxt_ye) != null && text(home, R.id.mtxt_ye).endsWith("元"));
        assertEquals(View.GONE, home.findViewById(R.id.notLogin_rl).getVisibility());
        click(home.findViewById(R.id.setting_image1));
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(a.findViewById(R.id.about_ll));
        Intent about = shadowOf(a).getNextStartedActivity();
        assertTrue(text(Robolectric.buildActivity(AboutActivity.class, about).setup().get(), R.id.mtxt_version).endsWith(" v1.0"));
        click(a.findViewById(R.id.logout_btn));
        // confirm accepts the logout dialog.
        confirm();
        waitUntil(() -> a.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(Application.userMember);
        assertEquals(0, call(DataUtils::isLogin));
        // The home screen still open switches to its signed-out view.
        assertEquals(View.VISIBLE, home.findViewById(R.id.notLogin_rl).getVisibility());
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the key fisrt with the value load.
        assertEquals("load", login.getStringExtra("fisrt"));
        // A settings screen opened while signed out hides the logout button.
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.logout_btn).getVisibility());
    }
}
