/*
 * Tests HomeActivity's member tab, which is found as the view of the PersonFragment in the
 * activity's fragment manager. openMemberTab builds a HomeActivity, taps person_lay and idles the
 * main looper so the work queued by the tap runs. When Application.userMember is set, it also
 * waits until the balance text ends in 元 and takes that as the sign that the member's data is on
 * screen. The tests read views through tab() and text() and cover four cases: a signed-in
 * dashboard with its daily sign-in, a guest sent to login, an avatar upload and the two terms
 * pages.
 */
package com.melrolio.app.txyzshop.fragment;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.activity.HomeActivity;
import com.melrolio.app.txyzshop.activity.Screens;
import com.melrolio.app.txyzshop.activity.LoadWebActivity;
import com.melrolio.app.txyzshop.activity.LoginActivity;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest extends ShopTest {

    private HomeActivity openMemberTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.person_lay).performClick();
        // Idling runs the work the tap queued on the main thread before any view is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // For a guest the tab is returned at once, with no wait on the balance.
        if (Application.userMember != null) {
            waitUntil(() -> text(home, R.id.mtxt_ye).endsWith("元"));
        }
        return home;
    }

    private static View tab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                return f.getView();
            }
        }
        // Failing here names the cause, where a null view would only give a NullPointerException
        // later.
        throw new AssertionError("no member tab");
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) tab(home).findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsCountsBalanceAndSignsInOnce() {
        signIn("test", "123456");
        HomeActivity home = openMemberTab();
        assertEquals("测试会员", text(home, R.id.username_tv));
        assertEquals("500.00元", text(home, R.id.mtxt_ye));
        // Each count shares one TextView with its label, joined by a newline, so 1 saved shop
        // reads "1\n收藏的店铺".
        assertEquals("1\n收藏的店铺", text(home, R.id.favorite_shop));
        assertEquals("1\n收藏的商品", text(home, R.id.favorite_tv));
        assertEquals("120\n等级积分", text(home, R.id.point_tv));
        assertEquals("1030\n消费庄豆", text(home, R.id.mp_tv));
        View signIn = tab(home).findViewById(R.id.level_tv);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        waitUntil(() -> signIn.getVisibility() == View.GONE);
        assertEquals("领取庄豆成功!", ShadowToast.getTextOfLatestToast());
        // Reopening the tab loads the member again: 庄豆 go from 1030 to 1035, a gain of 5 from the
        // sign-in, and the sign-in button stays hidden, so it is not offered again.
        HomeActivity again = openMemberTab();
        waitUntil(() -> text(again, R.id.mp_tv).equals("1035\n消费庄豆"));
        assertEquals(View.GONE, tab(again).findViewById(R.id.level_tv).getVisibility());
    }

    @Test
    public void guestIsSentToLogin() {
        HomeActivity home = openMemberTab();
        assertEquals(View.VISIBLE, tab(home).findViewById(R.id.notLogin_rl).getVisibility());
        tab(home).findViewById(R.id.bouns_rl).performClick();
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A finger on the spot where a member's avatar sits.
        View face = tab(home).findViewById(R.id.upface);
        // The avatar's window position plus 20 pixels gives a point inside it, if the avatar is at
        // least that large; a down and then an up there, with times 0 and no meta state, make one
        // tap sent through the decor view.
        int[] at = new int[2];
        face.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 20, at[1] + 20, 0));
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No activity follows, so a guest's tap on that spot opens nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        signIn("test", "123456");
        HomeActivity home = openMemberTab();
        click(tab(home).findViewById(R.id.upface));
        Screens.pickPhoto(home);
        waitUntil(() -> "头像上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The member fetched back from the server must now have a face path under /files/u, which
        // shows the upload was stored and not only reported by the toast.
        assertTrue(((Member) call(DataUtils::getUserMember)).getData().getFace().contains("/files/u"));
    }

    @Test
    public void termsPagesOpen() {
        signIn("test", "123456");
        HomeActivity home = openMemberTab();
        click(tab(home).findViewById(R.id.bouns_fuwu));
        // The intent the tap started is given to a new LoadWebActivity, so its title and the asset
        // page its WebView loaded can be checked.
        LoadWebActivity terms = Robolectric.buildActivity(LoadWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("服务条款", ((TextView) terms.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("file:///android_asset/fuwutiaoguan.htm", shadowOf((WebView) terms.findViewById(R.id.mwebview)).getLastLoadedUrl());
        click(tab(home).findViewById(R.id.bouns_guize));
        LoadWebActivity rules = Robolectric.buildActivity(LoadWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("售后规则", ((TextView) rules.findViewById(R.id.title_tv)).getText().toString());
        // The row's first child holds its label, which must match the page title.
        assertEquals("售后规则", ((TextView) ((android.view.ViewGroup) tab(home).findViewById(R.id.bouns_guize)).getChildAt(0)).getText().toString());
        assertEquals("file:///android_asset/shguize.htm", shadowOf((WebView) rules.findViewById(R.id.mwebview)).getLastLoadedUrl());
    }
}
