/*
 * Runs DataUtils' login flow against the test server with the captcha fixed as 3A7K. It fetches a
 * captcha image, checks the error strings for a wrong password and for a wrong code, then signs
 * in. It then confirms that isLogin gives 1 and the member's username is right, and logs out so
 * that isLogin gives 0.
 */
package com.melrolio.app.txyzshop.net_utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest extends ShopTest {

    @Test
    public void signInCheckAndSignOut() {
        SERVER.set("captcha", "3A7K");
        Object image = call(DataUtils::getLoginCodeImage);
        assertNotNull(((Bitmap) image).getWidth());
        assertEquals("error:用户名或密码错误", call((DataUtils.Get<Person> g) -> DataUtils.login("test", "wrong", "3A7K", g)));
        // A new image is fetched before each further attempt, so every login is paired with its
        // own captcha request.
        call(DataUtils::getLoginCodeImage);
        assertEquals("error:验证码错误", call((DataUtils.Get<Person> g) -> DataUtils.login("test", "123456", "XXXX", g)));
        call(DataUtils::getLoginCodeImage);
        Object person = call((DataUtils.Get<Person> g) -> DataUtils.login("test", "123456", "3A7K", g));
        assertEquals(1, ((Person) person).getResult());
        assertEquals(1, call(DataUtils::isLogin));
        assertEquals("test", ((Member) call(DataUtils::getUserMember)).getData().getUsername());
        call(DataUtils::logOut);
        assertEquals(0, call(DataUtils::isLogin));
    }
}
