package com.melrolio.app.txyzshop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.Person;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import shopserver.ShopServer;

/**
 * Starts the shop server stand-in once and points the app at it, before the app's network classes
 * are first loaded. Each test starts from the seeded state, as a guest.
 */
public abstract class ShopTest {
    protected static final ShopServer SERVER = ShopServer.start(0);

    static {
        System.setProperty("txyzshop.base_url", SERVER.baseUrl());
    }

    @Before
    public void resetShop() {
        SERVER.reset();
        // Before the day's first flash-sale slot, so that the goods in a cart keep their prices whatever the hour the tests run at.
        clockAt(8, 0);
        Application.userMember = null;
        Application.mInvoices = null;
        EventBus.getDefault().removeAllStickyEvents();
        try {
            // A new default EventBus drops the screens of earlier tests, which would otherwise still take events.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife ignores clicks until a posted runnable re-enables them; a test may end before it runs.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the server's clock to this time of today. */
    protected static void clockAt(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        SERVER.clock(at.getTimeInMillis() / 1000);
    }

    /**
     * Lets the answers to calls that a test's screens started come back on the main looper before
     * the next test sets up, which would otherwise run them before its application exists.
     */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds, while the network calls go on in the background. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a DataUtils callback: its data, or "error:" and the error's message. */
    public static <T> Object call(Consumer<DataUtils.Get<T>> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new DataUtils.Get<T>() {
            @Override
            public void Success(T data) {
                answer.set(data == null ? "null" : data);
            }

            @Override
            public void Errors(Throwable error) {
                answer.set("error:" + error.getMessage());
            }
        });
        waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    /** Signs a seeded member in through DataUtils, as LoginActivity does, and returns the member. */
    public static Member signIn(String username, String password) {
        SERVER.set("captcha", "3A7K");
        call(DataUtils::getLoginCodeImage);
        call((DataUtils.Get<Person> g) -> DataUtils.login(username, password, "3A7K", g));
        Application.userMember = (Member) call(DataUtils::getUserMember);
        return Application.userMember;
    }
}
