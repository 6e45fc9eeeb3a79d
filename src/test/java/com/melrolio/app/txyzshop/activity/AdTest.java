package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdTest extends ShopTest {

    @Before
    public void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static Intent start(Class<?> screen) {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        waitUntil(load::isFinishing);
        Intent next = shadowOf(load).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void tapOnTheLaunchAdShowsIt() {
        AdActivity tapped = Robolectric.buildActivity(AdActivity.class, start(AdActivity.class)).setup().get();
        waitUntil(() -> "3".equals(((TextView) tapped.findViewById(R.id.galleryIndex_tv)).getText().toString())
                && Screens.field(tapped, "datas") != null);
        tapped.findViewById(R.id.ad_imageview).performClick();
        Intent home = shadowOf(tapped).getNextStartedActivity();
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent show = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(AdShowActivity.class.getName(), show.getComponent().getClassName());
        AdShowActivity adShow = Robolectric.buildActivity(AdShowActivity.class, show).setup().get();
        assertEquals("新品上市", ((TextView) adShow.findViewById(R.id.title_tv)).getText().toString());
    }
}
