package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.AccountTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CertTest extends ShopTest {

    /** Answers the photo picker that OpenPhotoUtils opened on this screen with an image file. */
    public static void pickPhoto(Activity a) throws IOException {
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static View holder(RecyclerView rv, int i) {
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<CertNameDto> files() {
        return ((RestfulShell<List<CertNameDto>>) call((DataUtils.Get<RestfulShell<List<CertNameDto>>> g) -> DataUtils.showMemberFile(1, g))).getData();
    }

    @Test
    public void replaceACertificate() throws Exception {
        signIn("test", "123456");
        CertNewActivity certs = Robolectric.buildActivity(CertNewActivity.class).setup().get();
        RecyclerView rv = certs.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("营业执照", ((TextView) holder(rv, 0).findViewById(R.id.mtxt_name)).getText());
        assertEquals("其它证件", ((TextView) holder(rv, 2).findViewById(R.id.mtxt_name)).getText());

        click(holder(rv, 2).findViewById(R.id.mrelaybg));
        ChooseZjActivity other = Robolectric.buildActivity(ChooseZjActivity.class, shadowOf(certs).getNextStartedActivity()).setup().get();
        click(other.findViewById(R.id.createAddress_btn));
        assertEquals("请上传证件", ShadowToast.getTextOfLatestToast());
        other.finish();

        click(holder(rv, 1).findViewById(R.id.mrelaybg));
        Intent choose = shadowOf(certs).getNextStartedActivity();
        assertEquals("upd", choose.getStringExtra("flg"));
        ChooseZjActivity zj = Robolectric.buildActivity(ChooseZjActivity.class, choose).setup().get();
        assertEquals("GSP证", ((TextView) zj.findViewById(R.id.name_et)).getText().toString());
        click(zj.findViewById(R.id.mobile_et));
        pickPhoto(zj);
        java.lang.reflect.Field cert = ChooseZjActivity.class.getDeclaredField("cert");
        cert.setAccessible(true);
        waitUntil(() -> {
            try {
                return ((String) cert.get(zj)).contains("/files/u");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(zj.findViewById(R.id.createAddress_btn));
        assertTrue(zj.isFinishing());
        click(certs.findViewById(R.id.createAddress_btn));
        waitUntil(certs::isFinishing);
        assertEquals("证件更新成功", ShadowToast.getTextOfLatestToast());
        List<CertNameDto> saved = files();
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).getFilepath().endsWith("cert901.png"));
        assertEquals("GSP证", saved.get(1).getFilename());
        assertTrue(saved.get(1).getFilepath().contains("/files/u"));
    }
}
