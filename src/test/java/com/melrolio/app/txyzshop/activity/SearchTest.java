/*
 * Exercises the search screen: goods search by typed keyword, by hot keyword and by history, store
 * search, and voice input. Tests fill the keyword box through search(), tap with Screens.click,
 * and then check the started intent and the keyword kept in Application under "find_data". Loaded
 * content is awaited with waitUntil. The voice test sets the static
 * SpeechRecognizer.recognizedText before each tap and clears it in a finally block, so no later
 * test inherits it.
 */
package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.activity.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechRecognizer;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.ShopTest;
import com.melrolio.app.txyzshop.application.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ShopTest {

    @Before
    public void allowRecording() {
        // Granted before each test, so the application shadow reports audio recording as allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Clicks and lets the looper run, as ButterKnife takes one click a frame. */

    private static SearchActivity search(String keyword) {
        // setup() takes the activity to resumed, so its views and listeners exist before the box
        // is filled.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.keyword_tv)).setText(keyword);
        return search;
    }

    @Test
    public void searchGoodsByKeywordHotKeywordAndHistory() {
        // A single space is rejected like an empty box, as the following toast shows.
        SearchActivity search = search(" ");
        click(search.findViewById(R.id.search_btn));
        assertEquals("你还没有输入哟！", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.keyword_tv)).setText("板蓝根");
        click(search.findViewById(R.id.search_btn));
        assertEquals(GoodsListActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // The keyword reaches the goods list through Application's store under "find_data", not as
        // an intent extra.
        assertEquals("板蓝根", Application.get("find_data", true));
        LinearLayout hot = search.findViewById(R.id.hotkey);
        // Hot keywords load asynchronously; five child views means all have arrived.
        waitUntil(() -> hot.getChildCount() == 5);
        TextView calcium = hot.getChildAt(4).findViewById(R.id.keyword);
        assertEquals("钙片", calcium.getText().toString());
        calcium.performClick();
        assertEquals("钙片", Application.get("find_data", true));

        // A fresh screen reads back the history. After searching the first keyword and then
        // tapping the hot keyword, the later one is at index 0 and the earlier at index 1, so the
        // newest comes first.
        SearchActivity again = search("");
        ListView history = again.findViewById(R.id.history_lv);
        assertEquals(2, history.getCount());
        assertEquals("板蓝根", history.getItemAtPosition(1));
        // Tapping a history entry searches with its text, as the stored keyword and started
        // GoodsListActivity show.
        history.performItemClick(null, 1, 1);
        assertEquals("板蓝根", Application.get("find_data", true));
        assertEquals(GoodsListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchStoresOpensTheStore() {
        SearchActivity search = search("药");
        // These two taps switch the screen to store search before searching.
        click(search.findViewById(R.id.tochooes));
        click(search.findViewById(R.id.shop));
        click(search.findViewById(R.id.search_btn));
        // Store search passes the keyword as the "keyword" extra, and the recorded intent is used
        // to build SearchStoreActivity by hand.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("药", intent.getStringExtra("keyword"));
        SearchStoreActivity stores = Robolectric.buildActivity(SearchStoreActivity.class, intent).setup().get();
        ListView list = stores.findViewById(R.id.search_store_lv);
        waitUntil(() -> list.getCount() == 2);
        // getView builds the second row straight from the adapter, with no layout pass needed.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("仁心医药", ((TextView) second.findViewById(R.id.store_name)).getText().toString());
        click(second.findViewById(R.id.store_join));
        // The join button passes the store's id as the int extra "storeid".
        assertEquals(3, shadowOf(stores).getNextStartedActivity().getIntExtra("storeid", 0));
        ((EditText) stores.findViewById(R.id.search_store_et)).setText("没有这家");
        click(stores.findViewById(R.id.search_store_btn));
        // A name with no match empties the list and shows the no-data view.
        waitUntil(() -> list.getCount() == 0);
        assertEquals(View.VISIBLE, stores.findViewById(R.id.search_store_nodata).getVisibility());

        // Store searches keep their own history list, separate from the goods history.
        ListView history = search("").findViewById(R.id.shop_history_lv);
        assertEquals(1, history.getCount());
        assertEquals("药", history.getItemAtPosition(0));
    }

    @Test
    public void voiceFillsTheBoxAndSearches() {
        SearchActivity search = search("");
        SpeechRecognizer.recognizedText = null;
        click(search.findViewById(R.id.product_voice_linearLayout));
        // With no recognized text, the screen reports that nothing was said.
        waitUntil(() -> "您好像什么也没说！".equals(ShadowToast.getTextOfLatestToast()));
        SpeechRecognizer.recognizedText = "维生素";
        try {
            click(search.findViewById(R.id.product_voice_linearLayout));
            // Polls until a keyword has been stored, then reads it for the assertion.
            waitUntil(() -> Application.get("find_data", false) != null);
            assertEquals("维生素", Application.get("find_data", true));
            assertEquals(GoodsListActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        } finally {
            SpeechRecognizer.recognizedText = null;
        }
    }
}
