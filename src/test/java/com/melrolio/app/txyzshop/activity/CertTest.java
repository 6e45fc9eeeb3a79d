/*
 * Checks the member certificate flow. Without sign-in, the certificate list request yields an
 * error text. Once a member is signed in, CertNewActivity lists three certificate rows, and each
 * row opens ChooseZjActivity, where a photo must be uploaded before that certificate can be saved.
 * Saving from CertNewActivity sends the changes, and files() reads them back through
 * DataUtils.showMemberFile to confirm what was stored.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static com.melrolio.app.txyzshop.activity.Screens.field;
import static com.melrolio.app.txyzshop.activity.Screens.pickPhoto;
import static com.melrolio.app.txyzshop.activity.Screens.row;
import static com.melrolio.app.txyzshop.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.model.CertNameDto;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CertTest extends ShopTest {

    /**
     * call yields an untyped result, which here is the RestfulShell for page 1 of the member's
     * files.
     */
    @SuppressWarnings("unchecked")
    private static List<CertNameDto> files() {
        return ((RestfulShell<List<CertNameDto>>) call((DataUtils.Get<RestfulShell<List<CertNameDto>>> g) -> DataUtils.showMemberFile(1, g))).getData();
    }

    @Test
    public void replaceACertificate() throws Exception {
        // Before signIn, the same request yields an error-prefixed message instead of a
        // RestfulShell.
        assertEquals("error:请先登录", call((DataUtils.Get<RestfulShell<List<CertNameDto>>> g) -> DataUtils.showMemberFile(1, g)));
        signIn("test", "123456");
        CertNewActivity certs = Robolectric.buildActivity(CertNewActivity.class).setup().get();
        RecyclerView rv = certs.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("营业执照", text(row(rv, 0), R.id.mtxt_name));
        assertEquals("其它证件", text(row(rv, 2), R.id.mtxt_name));

        click(row(rv, 2).findViewById(R.id.mrelaybg));
        // The started intent is replayed into ChooseZjActivity. With no photo chosen, saving only
        // toasts, and that screen is then finished.
        ChooseZjActivity other = Robolectric.buildActivity(ChooseZjActivity.class, shadowOf(certs).getNextStartedActivity()).setup().get();
        click(other.findViewById(R.id.createAddress_btn));
        assertEquals("请上传证件", ShadowToast.getTextOfLatestToast());
        other.finish();

        click(row(rv, 1).findViewById(R.id.mrelaybg));
        Intent choose = shadowOf(certs).getNextStartedActivity();
        // The second row is an existing certificate, so it opens in update mode, with flg set to
        // upd and the name filled in.
        assertEquals("upd", choose.getStringExtra("flg"));
        ChooseZjActivity zj = Robolectric.buildActivity(ChooseZjActivity.class, choose).setup().get();
        assertEquals("GSP证", text(zj, R.id.name_et));
        // Clicking mobile_et starts photo picking. pickPhoto answers it, and the upload is done
        // once the screen's cert value holds a server path.
        click(zj.findViewById(R.id.mobile_et));
        pickPhoto(zj);
        waitUntil(() -> ((String) field(zj, "cert")).contains("/files/u"));
        click(zj.findViewById(R.id.createAddress_btn));
        assertTrue(zj.isFinishing());
        click(certs.findViewById(R.id.createAddress_btn));
        waitUntil(certs::isFinishing);
        assertEquals("证件更新成功", ShadowToast.getTextOfLatestToast());
        // Two records come back: the first keeps its earlier file, and the second carries the new
        // upload under its name.
        List<CertNameDto> saved = files();
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).getFilepath().endsWith("cert901.png"));
        assertEquals("GSP证", saved.get(1).getFilename());
        assertTrue(saved.get(1).getFilepath().contains("/files/u"));
    }
}
