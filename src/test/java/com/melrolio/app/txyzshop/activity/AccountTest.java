/*
 * Drives the sign-up, password-recovery and third-party login flows end to end under Robolectric,
 * against the server that ShopTest resets before each test. Each step builds the next screen from
 * the intent the previous one started, fills its fields, taps, and then pumps the main looper
 * until the network answers have landed. Outcomes are read back from toasts, dialogs, screen
 * fields and the sticky LoginEvent. The server's captcha is set and its SMS codes are read
 * directly, so the tests never have to guess them.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.model.Person;
import com.melrolio.app.txyzshop.model.YaoDianDto;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ShopTest {

    /** The screen started next, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array lets the lambda store the intent it finally sees, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the started list, so polling repeats with
        // looper idles in between until the screen has launched; waitUntil gives up after 15
        // seconds.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Comparing class names makes a wrong target fail here with a clear message rather than
        // later inside buildActivity.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup drives create, start, resume and visible, so the returned screen is ready for
        // findViewById and clicks.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // With an always-true condition, waitUntil skips its loop and idles the main looper
        // exactly once, running whatever the click posted.
        waitUntil(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs in through the login screen and returns the screen it goes on to. */
    private static <T extends Activity> T signInTo(String name, String password, Class<T> type) {
        // Set before the screen is built, so the code the server issues matches the one typed
        // below.
        SERVER.set("captcha", "3A7K");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // signIn fetches a code image before logging in, and this waits for the screen to have
        // fetched and shown its image before the login is submitted.
        waitUntil(() -> ((ImageView) login.findViewById(R.id.login_vcode_iv)).getDrawable() != null);
        type(login, R.id.login_username_et, name);
        type(login, R.id.login_password_et, password);
        type(login, R.id.login_vcode_et, "3A7K");
        click(login, R.id.login_btn);
        return next(login, type);
    }

    private static void waitToast(String text) {
        // Polled rather than read once, because the toast may come from a network answer that has
        // not yet been delivered.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerPharmacyThenSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_register_tv);
        MobileRegisterNewActivity1 step1 = next(login, MobileRegisterNewActivity1.class);
        type(step1, R.id.register_phone, "12345678901");
        // The get-code button stays disabled for this number; it is enabled only by the number
        // typed next.
        assertFalse(step1.findViewById(R.id.getCode).isEnabled());
        type(step1, R.id.register_phone, "13900000009");
        click(step1, R.id.getCode);
        waitToast("发送成功");
        click(step1, R.id.mtxt_xieyi);
        // Opening the agreement must launch the web screen, and next also takes that intent off
        // the list so it is not mistaken for the step-two intent.
        next(step1, LoadWebXieYiActivity.class);
        // Uses the code the server issued for this number.
        type(step1, R.id.verify_code, SERVER.smsCode("13900000009"));
        click(step1, R.id.box1);
        click(step1, R.id.createAddress_btn);

        MobileRegisterNewActivity2 step2 = next(step1, MobileRegisterNewActivity2.class);
        type(step2, R.id.register_password, "abc123");
        type(step2, R.id.register_passwordagin, "abc124");
        click(step2, R.id.createAddress_btn);
        // Read at once rather than polled: the mismatch is caught on the screen before any request
        // is made.
        assertEquals("两次输入的密码要一致！", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.register_passwordagin, "abc123");
        click(step2, R.id.createAddress_btn);

        SelectPharmacyAddressActivity step3 = next(step2, SelectPharmacyAddressActivity.class);
        // Moving on to the address step finishes the first registration screen.
        assertTrue(step1.isFinishing());
        click(step3, R.id.addressRegion_rl);
        // The region picker is a plain Dialog, so it is fetched through ShadowDialog and its
        // ListView is found by walking the window's view tree.
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            // Looked up again for each level, so each search runs over whatever list the dialog
            // shows after the previous pick.
            ListView list = findList(picker.getWindow().getDecorView());
            waitUntil(() -> list.getCount() > 1);
            for (int i = 0; i < list.getCount(); i++) {
                if (place.equals(list.getItemAtPosition(i).toString())) {
                    // Clicks each row whose text equals the place; the position is also passed as
                    // the row id.
                    list.performItemClick(null, i, i);
                }
            }
            // One looper pass lets the click's follow-up run before the next level's name is
            // searched for.
            waitUntil(() -> true);
        }
        waitUntil(() -> !text(step3, R.id.region_tv).isEmpty());
        assertEquals("广东省\n广州市\n天河区", text(step3, R.id.region_tv));
        // Checks that the picked city and region were stored in the screen's mYaoDianDto, not only
        // displayed.
        YaoDianDto picked = (YaoDianDto) Screens.field(step3, "mYaoDianDto");
        assertEquals("广州市", picked.getCity());
        assertEquals("天河区", picked.getRegion());
        type(step3, R.id.edit_sdname, "天河路200号");
        click(step3, R.id.pharmacy_select_relativeLayout);
        // The pharmacy list is started for a result, so its intent is kept both to build the list
        // screen and to hand the result back for the same request.
        Intent[] forResult = new Intent[1];
        waitUntil(() -> (forResult[0] = shadowOf(step3).getNextStartedActivity()) != null);
        PharmacyListActivity pharmacies = Robolectric.buildActivity(PharmacyListActivity.class, forResult[0]).setup().get();
        RecyclerView rows = pharmacies.findViewById(R.id.pharmacy_list_recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Measuring and laying out by hand gives the RecyclerView real bounds, so it binds child
        // views that can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        assertTrue(pharmacies.isFinishing());
        // The list screen's recorded result code and intent are delivered to the address step by
        // hand.
        shadowOf(step3).receiveResult(forResult[0], shadowOf(pharmacies).getResultCode(), shadowOf(pharmacies).getResultIntent());
        assertEquals("天河康宁药店", text(step3, R.id.pharmacy_name_textView));
        click(step3, R.id.createAddress_btn);

        MobileRegisterNewActivity4 step4 = next(step3, MobileRegisterNewActivity4.class);
        // The chosen pharmacy carries over to step four.
        assertEquals("天河康宁药店", text(step4, R.id.mtxt_yaname));
        type(step4, R.id.edit_truename, "王五");
        type(step4, R.id.edit_yqm, "YQ01");
        click(step4, R.id.createAddress_btn);
        MobileRegisterNewActivity5 step5 = next(step4, MobileRegisterNewActivity5.class);
        // Signing in with the still-unfinished account leads back to the address step, which
        // refills the street address but leaves the pharmacy's username empty.
        SelectPharmacyAddressActivity resumed = signInTo("13900000009", "abc123", SelectPharmacyAddressActivity.class);
        assertEquals("天河路200号", text(resumed, R.id.edit_sdname));
        assertEquals("", ((YaoDianDto) Screens.field(resumed, "mYaoDianDto")).getUsername());
        // Step five, built before that sign-in, still shows the street address entered at the
        // address step.
        assertEquals("天河路200号", text(step5, R.id.mstoreaddress));
        click(step5, R.id.createAddress_btn);
        // Submitting without a business licence is refused with a toast.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        RecyclerView certs = step5.findViewById(R.id.recyclerview);
        certs.measure(0, 0);
        certs.layout(0, 0, 1000, 2000);
        certs.getChildAt(0).performClick();
        ChooseZjActivity choose = next(step5, ChooseZjActivity.class);
        click(choose, R.id.mobile_et);
        // The chooser has started an image picker; that intent is taken so a result can be
        // returned for it.
        Intent pick = shadowOf(choose).getNextStartedActivity();
        Uri image = Uri.parse("content://test/licence.png");
        // Registers three bytes under the content URI so that the screen can open the picked image
        // through its ContentResolver.
        shadowOf(choose.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // Returning the image starts an upload behind a dialog, and the upload counts as done once
        // that dialog closes.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());
        click(choose, R.id.createAddress_btn);
        // The chooser closes only after its confirm round trip, hence the wait.
        waitUntil(() -> choose.isFinishing());
        click(step5, R.id.createAddress_btn);
        // With the licence uploaded, step five goes on to the last registration screen.
        next(step5, MobileRegisterNewActivity6.class);

        // After registration the account can reach only the last registration screen: no member is
        // stored, and isLogin answers 0.
        signInTo("13900000009", "abc123", MobileRegisterNewActivity6.class);
        assertNull(Application.userMember);
        assertEquals(0, call(DataUtils::isLogin));
    }

    @Test
    public void recoverPassword() {
        SERVER.set("captcha", "3A7K");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forget_tv);
        FindPasswordActivity1 step1 = next(login, FindPasswordActivity1.class);
        type(step1, R.id.mobile_et, "13800000001");
        // The phone number is typed before the code image is awaited; step one loads the image on
        // its own.
        waitUntil(() -> ((ImageView) step1.findViewById(R.id.vcodeImage)).getDrawable() != null);
        type(step1, R.id.vcode_et, "3A7K");
        click(step1, R.id.next_btn);

        FindPasswordActivity2 step2 = next(step1, FindPasswordActivity2.class);
        assertEquals("验证码已发送至13800000001", text(step2, R.id.message_tv));
        // Step two starts a resend countdown, and the resend button stays disabled while it runs.
        waitUntil(() -> text(step2, R.id.resend_btn).endsWith("秒后重新发送"));
        assertFalse(step2.findViewById(R.id.resend_btn).isEnabled());
        type(step2, R.id.mobileCode_et, "000000");
        click(step2, R.id.next_btn);
        // The server rejects the wrong SMS code, so the toast arrives only with its answer.
        waitToast("验证码检验失败！");
        type(step2, R.id.mobileCode_et, SERVER.smsCode("13800000001"));
        click(step2, R.id.next_btn);

        FindPasswordActivity3 step3 = next(step2, FindPasswordActivity3.class);
        type(step3, R.id.password_et, "654abc");
        click(step3, R.id.ok_btn);
        // Setting the new password goes to HomeActivity with a request to sign in again, and both
        // earlier recovery screens are finished.
        next(step3, HomeActivity.class);
        assertEquals("重置密码成功,请您重新登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(step1.isFinishing() && step2.isFinishing());
        // A code image is fetched before the login call, as signIn does.
        call(DataUtils::getLoginCodeImage);
        // The old password now fails; call passes the server's message through as "error:" plus
        // the message.
        assertEquals("error:用户名或密码错误", call((DataUtils.Get<Person> g) -> DataUtils.login("test", "123456", "3A7K", g)));
        assertEquals("test", signIn("test", "654abc").getData().getUsername());
    }

    @Test
    public void thirdPartyBindThenSignIn() {
        // Sets the answer UMShareAPI gives when authorisation is asked for; the second value is
        // the nickname shown on the bind screen.
        UMShareAPI.setAuthAnswer("qq-1001", "QQ用户", null);
        // Built through a controller so that its lifecycle can be driven again after binding; the
        // "fisrt" extra matches the second QQ login below.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("fisrt", "load")).setup();
        click(controller.get(), R.id.login_qq_iv);
        // An unbound third-party account brings up a choice dialog: item 0 leads to binding an
        // existing account, and item 1, used in thirdPartyRegister, to registering a new one.
        AlertDialog unbound = waitDialog();
        shadowOf(unbound).clickOnItem(0);
        ConnectLoginBindActivity bind = next(controller.get(), ConnectLoginBindActivity.class);
        assertEquals("QQ账户:QQ用户", text(bind, R.id.connect_username));
        type(bind, R.id.connect_bind_username_et, "test");
        type(bind, R.id.connect_bind_password_et, "wrong");
        click(bind, R.id.connect_bind_login_btn);
        // A wrong password makes the bind fail with a toast, and the screen stays open for a
        // retry.
        waitToast("绑定失败！");
        type(bind, R.id.connect_bind_password_et, "123456");
        click(bind, R.id.connect_bind_login_btn);
        waitUntil(bind::isFinishing);
        // Success posts a sticky LoginEvent carrying the bound member; resetShop clears sticky
        // events, so this one comes from this test.
        assertEquals("test", EventBus.getDefault().getStickyEvent(LoginEvent.class).getMember().getData().getUsername());
        // Bringing the login screen back through pause, stop and restart makes it go on to
        // HomeActivity.
        controller.pause().stop().restart();
        next(controller.get(), HomeActivity.class);

        // After logging out and dropping the stored member, a second QQ login with the same id
        // shows no dialog and goes straight to HomeActivity as the bound user.
        call(DataUtils::logOut);
        Application.userMember = null;
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("fisrt", "load")).setup().get();
        click(again, R.id.login_qq_iv);
        next(again, HomeActivity.class);
        assertEquals("test", Application.userMember.getData().getUsername());
    }

    @Test
    public void thirdPartyRegister() {
        UMShareAPI.setAuthAnswer("wx-2002", "微信用户", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_wechat_iv);
        shadowOf(waitDialog()).clickOnItem(1);
        ConnectRegisterBindActivity register = next(login, ConnectRegisterBindActivity.class);
        assertEquals("微信账户:微信用户", text(register, R.id.connect_username));
        type(register, R.id.connect_username_et, "wxuser");
        type(register, R.id.connect_password_et, "abc123");
        type(register, R.id.connect_rePassword_et, "abc124");
        click(register, R.id.connect_register_btn);
        // The mismatch is caught before any request, so the toast can be read at once.
        assertEquals("密码输入不一致！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.connect_rePassword_et, "abc123");
        click(register, R.id.connect_register_btn);
        next(register, HomeActivity.class);
        // The new account takes the third-party nickname as its nick_name, while its username is
        // the one typed.
        assertEquals("微信用户", Application.userMember.getData().getNick_name());
        assertEquals("wxuser", EventBus.getDefault().getStickyEvent(LoginEvent.class).getMember().getData().getUsername());
    }

    private static AlertDialog waitDialog() {
        // Both checks are needed: there may be no dialog yet, or the latest one may already be
        // dismissed.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Depth-first search of the view tree for the first ListView; returns null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
