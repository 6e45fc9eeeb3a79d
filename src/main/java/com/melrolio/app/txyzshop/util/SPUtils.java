/*
 * Static typed getters and setters over a single private SharedPreferences file named "mysp". Each
 * one first calls getPreference, which caches the instance in a static field on the first call;
 * contexts passed later are ignored for lookup. Each put uses commit, which writes synchronously,
 * so the value can be read right after the call returns.
 */
package com.melrolio.app.txyzshop.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
	/**
	 * Cached for the life of the process once any accessor has run.
	 */
	private static SharedPreferences preferences;

	public static void getPreference(Context context) {
		if (preferences == null) {
			preferences = context.getSharedPreferences("mysp",
					Context.MODE_PRIVATE);
		}
	}

	public static void putBoolean(Context context, String key, boolean value) {
		getPreference(context);
		// The boolean that commit returns is thrown away, so a failed write goes unnoticed by
		// callers.
		preferences.edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key,
			boolean defValue) {
		getPreference(context);
		// defValue is returned when the key is absent. A key stored with another type makes
		// SharedPreferences throw ClassCastException.
		return preferences.getBoolean(key, defValue);
	}

	public static void putFloat(Context context, String key, float value) {
		getPreference(context);
		preferences.edit().putFloat(key, value).commit();
	}

	public static float getFloat(Context context, String key, float defValue) {
		getPreference(context);
		return preferences.getFloat(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		getPreference(context);
		preferences.edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		getPreference(context);
		return preferences.getString(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		getPreference(context);
		preferences.edit().putLong(key, value).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		getPreference(context);
		return preferences.getLong(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		getPreference(context);
		preferences.edit().putInt(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		getPreference(context);
		return preferences.getInt(key, defValue);
	}
}
