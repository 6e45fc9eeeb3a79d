package com.melrolio.app.txyzshop.activity;

import static com.melrolio.app.txyzshop.ShopTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Predicate;

/** What a user does on the screens in these tests: tap, type, read, confirm, pick. */
public class Screens {

    /** Taps a view, then lets the main looper run (ButterKnife takes the next tap only after that). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Class<T> type, Predicate<T> test) {
        if (type.isInstance(v) && test.test((T) v)) {
            return (T) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Picks each named entry in turn from the list a shown dialog (the district selector) offers, once it is there. */
    public static void pick(String... names) {
        for (String name : names) {
            ListView[] list = new ListView[1];
            waitUntil(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                    .anyMatch(d -> (list[0] = find(d.getWindow().getDecorView(), ListView.class, l -> indexOf(l, name) >= 0)) != null));
            int i = indexOf(list[0], name);
            list[0].performItemClick(null, i, i);
        }
    }

    public static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    public static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    /** A screen's private state, for waiting on what the user sees no sign of (a list still loading, an upload's address). */
    public static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the photo picker that OpenPhotoUtils opened on this screen with an image file. */
    public static void pickPhoto(Activity a) throws IOException {
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }
}
