/*
 * Robolectric test of posting a review from the review list. It opens the wait_comment list
 * through MyOrderTest and starts the post screen from a row. It then passes the shop-star and
 * content checks, attaches a picked image file and submits. Finally it checks that the list
 * shrinks and that the review appears on the goods page's review tab. The list that
 * MyOrderTest.open keeps is destroyed after the test through MyOrderTest.close.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PostCommentTest extends ShopTest {

    @After
    public void closeList() {
        MyOrderTest.close();
    }


    @Test
    public void commentsAReceivedOrderWithAnImage() throws Exception {
        signIn("test", "123456");
        MyOrderActivity list = MyOrderTest.open("评价中心", "wait_comment");
        // Two orders await review; the second row hides its action buttons and opens the post
        // screen when tapped.
        assertEquals(2, MyOrderTest.rows(list));
        View row = MyOrderTest.row(list, 1);
        assertEquals(View.GONE, row.findViewById(R.id.action_lay).getVisibility());
        row.performClick();
        // The post screen is built from the intent the row click started and holds one goods block
        // per item, two here.
        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        LinearLayout goods = post.findViewById(R.id.post_comment_goods_lay);
        assertEquals(2, goods.getChildCount());

        // Submitting before any shop stars are chosen is refused.
        click(post.findViewById(R.id.post_comment_confirm));
        assertEquals("必须对店铺评价", ShadowToast.getTextOfLatestToast());
        click(post.findViewById(R.id.post_comment_describe_star5));
        click(post.findViewById(R.id.post_comment_logistics_star4));
        click(post.findViewById(R.id.post_comment_service_star3));
        // Five describe stars set the hint text for that score.
        assertEquals("非常好", ((TextView) post.findViewById(R.id.post_comment_describe_hint_tv)).getText().toString());
        View calcium = goods.getChildAt(0);
        // Choosing post_comment_secondary_lay for the first goods makes written content required,
        // as the next toast shows.
        click(calcium.findViewById(R.id.post_comment_secondary_lay));
        click(post.findViewById(R.id.post_comment_confirm));
        assertEquals("中差评时，必须填写评价内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) calcium.findViewById(R.id.post_comment_content_et)).setText("钙片颗粒有点大");

        LinearLayout images = calcium.findViewById(R.id.post_comment_images_lay);
        // The first image slot starts a GET_CONTENT picker for a result.
        click(images.getChildAt(0).findViewById(R.id.image_iv));
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A four-byte file in the cache directory is returned as the picked Uri.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The image row gains a second child once the picked file is added.
        waitUntil(() -> images.getChildCount() == 2);

        click(post.findViewById(R.id.post_comment_confirm));
        waitUntil(post::isFinishing);
        assertEquals("发表评论成功!", ShadowToast.getTextOfLatestToast());
        // The list reloads after posting and keeps only order 20240101000001.
        waitUntil(() -> MyOrderTest.rows(list) == 1);
        assertEquals("20240101000001", ((TextView) MyOrderTest.row(list, 0).findViewById(R.id.sn_tv)).getText().toString());

        Intent goodsPage = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra(GoodsActivity.GOOD_ID_EXTRA, "110");
        GoodsActivity g = Robolectric.buildActivity(GoodsActivity.class, goodsPage).setup().get();
        ViewPager pager = g.findViewById(R.id.pager);
        waitUntil(() -> pager.getAdapter() != null);
        // Page 2 of the goods pager holds the review list, which counts as loaded once its adapter
        // has rows.
        pager.setCurrentItem(2);
        waitUntil(() -> g.findViewById(R.id.goods_comment_list) != null
                && ((ListView) g.findViewById(R.id.goods_comment_list)).getAdapter().getCount() > 0);
        ListView comments = g.findViewById(R.id.goods_comment_list);
        View mine = comments.getAdapter().getView(0, null, comments);
        // The new review comes first, with its text and exactly one image.
        assertEquals("钙片颗粒有点大", ((TextView) mine.findViewById(R.id.content_tv)).getText().toString());
        assertTrue(((LinearLayout) mine.findViewById(R.id.images_ll)).getChildCount() == 1);
    }
}
