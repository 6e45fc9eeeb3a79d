/*
 * Robolectric tests of app start and sign-in: LoadActivity hands over to AdActivity, whose
 * countdown leads to HomeActivity, and LoginActivity checks its fields before opening home with
 * its four tabs. The helpers wait for the next started Intent and build each following screen from
 * the Intent the previous one really sent. Tests cover a guest start, back pressed during the
 * countdown, a start with the server down, a tap on the ad and a start with a live session.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.fragment.CartFragment;
import com.melrolio.app.txyzshop.fragment.HomeFragment;
import com.melrolio.app.txyzshop.fragment.PersonFragment;
import com.melrolio.app.txyzshop.fragment.SortsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopTest {

    @Before
    public void grant() {
        // Runs before each test, so every screen starts with these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so the condition stores it in a
     * one-element array that the lambda may write to. The wait ends on the first Intent seen, and
     * that Intent is returned.
     */
    private static Intent started(android.app.Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the program at LoadActivity and opens the launch ad that it goes on to. */
    private static ActivityController<AdActivity> startToTheAd() {
        Intent next = started(Robolectric.buildActivity(LoadActivity.class).setup().get());
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        // Returns the controller rather than the activity, so a test can drive the ad's later
        // lifecycle steps.
        return Robolectric.buildActivity(AdActivity.class, next).setup();
    }

    @Test
    public void guestStartShowsTheAdThenHome() {
        AdActivity ad = startToTheAd().get();
        TextView countdown = ad.findViewById(R.id.galleryIndex_tv);
        // The countdown text is watched until it shows 2, and then the ad's next Intent must go to
        // home. No sign-in happened, so no member is set.
        waitUntil(() -> "2".equals(countdown.getText().toString()));
        assertEquals(HomeActivity.class.getName(), started(ad).getComponent().getClassName());
        assertNull(Application.userMember);
    }

    @Test
    public void backOnTheAdEndsItsCountdown() throws InterruptedException {
        ActivityController<AdActivity> screen = startToTheAd();
        AdActivity ad = screen.get();
        waitUntil(() -> "2".equals(((TextView) ad.findViewById(R.id.galleryIndex_tv)).getText().toString()));
        // Back during the countdown, followed by destroying the ad, must stop it. For four seconds
        // of real time the loop calls waitUntil with a condition already met and sleeps in 50 ms
        // steps, and afterwards no screen may have been started.
        ad.onBackPressed();
        screen.pause().stop().destroy();
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            waitUntil(() -> true);
            Thread.sleep(50);
        }
        assertNull(shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void startWithTheServerDownReachesHome() {
        SERVER.down = true;
        // Even with the server down, the start still reaches home through the ad.
        assertEquals(HomeActivity.class.getName(), started(startToTheAd().get()).getComponent().getClassName());
    }

    @Test
    public void tapOnTheLaunchAdShowsIt() {
        AdActivity tapped = startToTheAd().get();
        // The tap is made only once the countdown shows 3 and the ad's datas field, read through
        // Screens.field, is loaded.
        waitUntil(() -> "3".equals(((TextView) tapped.findViewById(R.id.galleryIndex_tv)).getText().toString())
                && Screens.field(tapped, "datas") != null);
        tapped.findViewById(R.id.ad_imageview).performClick();
        // The tap's Intent goes to home, which in turn opens AdShowActivity. The ad's title is
        // then shown there.
        Intent home = shadowOf(tapped).getNextStartedActivity();
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent show = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(AdShowActivity.class.getName(), show.getComponent().getClassName());
        AdShowActivity adShow = Robolectric.buildActivity(AdShowActivity.class, show).setup().get();
        assertEquals("新品上市", ((TextView) adShow.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void liveSessionStartGoesToTheAd() {
        // Signing in and then clearing userMember leaves a live session with no member in memory.
        // LoadActivity restores that member before moving on to the ad.
        signIn("test", "123456");
        Application.userMember = null;
        Intent next = started(Robolectric.buildActivity(LoadActivity.class).setup().get());
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("test", Application.userMember.getData().getUsername());
    }

    /**
     * Fills the three fields, using the captcha answer the server was given, then taps login and
     * waits once.
     */
    private static void fill(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.login_username_et)).setText(name);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        ((EditText) login.findViewById(R.id.login_vcode_et)).setText("3A7K");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void signInOpensHomeWithFourTabs() {
        // The server is told the captcha answer that fill types, and the test waits for the
        // captcha image to load before the first attempt.
        SERVER.set("captcha", "3A7K");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("fisrt", "load")).setup().get();
        waitUntil(() -> ((ImageView) login.findViewById(R.id.login_vcode_iv)).getDrawable() != null);
        // An empty password is refused with a toast checked straight after fill. A wrong one gives
        // a different toast, so the test first waits for the toast text to change and then checks
        // that no member was set.
        fill(login, "test", "");
        assertEquals("密码未输入！", ShadowToast.getTextOfLatestToast());
        fill(login, "test", "wrong");
        waitUntil(() -> !"密码未输入！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Application.userMember);
        fill(login, "test", "123456");
        Intent next = started(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("test", Application.userMember.getData().getUsername());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Each bottom tab, clicked in order, must move the pager vp to its index and leave the
        // matching fragment class resumed.
        Class<?>[] tabs = {HomeFragment.class, SortsFragment.class, CartFragment.class, PersonFragment.class};
        int[] tabViews = {R.id.home_lay, R.id.sorts_lay, R.id.cart_lay, R.id.person_lay};
        for (int i = 0; i < 4; i++) {
            Class<?> tab = tabs[i];
            home.findViewById(tabViews[i]).performClick();
            waitUntil(() -> true);
            assertEquals(i, home.vp.getCurrentItem());
            assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass() == tab && f.isResumed()));
        }
        TextView name = home.findViewById(R.id.username_tv);
        // The member's display name appears in username_tv once it has loaded.
        waitUntil(() -> "测试会员".equals(name.getText().toString()));
    }
}
