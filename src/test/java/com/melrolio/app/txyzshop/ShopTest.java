package com.melrolio.app.txyzshop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Starts the shop server stand-in once and points the app at it, before the app's network classes
 * are first loaded.
 */
public abstract class ShopTest {
    protected static final ShopServer SERVER = ShopServer.start(0);

    static {
        System.setProperty("txyzshop.base_url", SERVER.baseUrl());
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
}
