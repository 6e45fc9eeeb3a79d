/*
 * Checks, under Robolectric and against the test SERVER, the update prompt HomeActivity opens and
 * the two push-message entry points. The first test starts HomeActivity before any version is set,
 * waits for the update check's reply in the network log and expects no prompt. It then raises the
 * version, starts a second activity and follows the prompt's confirm button to an ACTION_VIEW
 * intent for the release file, which it fetches. The forced test sets is_update and checks that
 * the prompt cannot be dismissed. The push test gives the same JSON body to PushActionService and
 * to XiaoMiPushActivity, then checks a toast and a log entry.
 */
package com.melrolio.app.txyzshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.service.PushActionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndPushTest extends ShopTest {

    /** The update prompt HomeActivity shows, or null. */
    private static Dialog prompt() {
        // Dismissed dialogs stay in the shown list, so isShowing filters them out, and the
        // update-text view tells the update prompt from any other dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.mtxt_updatacontext) != null) {
                return d;
            }
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionPromptsAndOpensItsDownload() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Nothing on screen marks the answer to the first check; the app's network log does.
        waitUntil(() -> ShadowLog.getLogsForTag("Net_txyzshop").stream().anyMatch(l -> l.msg.startsWith("<-- ") && l.msg.contains("updateAppVersion.do")));
        // The reply has arrived by now, so null here means the unchanged version gave no prompt,
        // not that a prompt is still on its way.
        assertNull(prompt());
        SERVER.set("app.version_num", "2");
        SERVER.set("app.note", "新增了会员签到");
        // A second activity runs the check again, now against version 2.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> prompt() != null);
        Dialog d = prompt();
        assertEquals("新增了会员签到", text(d, R.id.mtxt_updatacontext));
        assertEquals("取消", text(d, R.id.mdialog_cancle));
        d.findViewById(R.id.mdialog_sure).performClick();
        assertFalse(d.isShowing());
        Intent browser = shadowOf(home).getNextStartedActivity();
        // Other intents may be started first, so they are skipped until the ACTION_VIEW one; if
        // none comes, browser ends null and the next assertion throws.
        while (browser != null && !Intent.ACTION_VIEW.equals(browser.getAction())) {
            browser = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(SERVER.baseUrl() + "files/app-release.apk", browser.getDataString());
        // A 200 reply from the test server for this link shows the offered file is actually
        // served.
        assertEquals(200, ((HttpURLConnection) new URL(browser.getDataString()).openConnection()).getResponseCode());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        SERVER.set("app.version_num", "3");
        SERVER.set("app.is_update", "1");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> prompt() != null);
        Dialog d = prompt();
        assertFalse(shadowOf(d).isCancelable());
        d.onBackPressed();
        assertTrue(d.isShowing());
        assertFalse("取消".equals(text(d, R.id.mdialog_cancle)));
    }

    @Test
    public void pushMessageReachesServiceAndNotifyActivity() {
        String body = "{\"msg_id\":\"m1\",\"body\":{\"title\":\"订单已发货\",\"text\":\"您的订单已发货\"}}";
        Robolectric.buildService(PushActionService.class, new Intent().putExtra("body", body)).create().startCommand(0, 1);
        assertEquals("sadas", ShadowToast.getTextOfLatestToast());
        // Clearing first means only entries logged by the activity below can match.
        ShadowLog.clear();
        Robolectric.buildActivity(XiaoMiPushActivity.class, new Intent().putExtra("body", body)).setup();
        assertTrue(ShadowLog.getLogsForTag("XiaoMiPushActivity").stream().anyMatch(l -> l.msg.equals(body)));
    }
}
