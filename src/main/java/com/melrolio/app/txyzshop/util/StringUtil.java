/*
 * Lenient conversions that never throw. A failed parse gives 0, a missing or failing extra gives
 * "", and a failed date format gives "". long2time takes seconds, while long2time_ takes
 * milliseconds.
 */
package com.melrolio.app.txyzshop.util;

import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

	/**
	 * For example, "3.5" gives 3.5, while null or "abc" gives 0.0.
	 */
	public static Double stringTodouble(String s) {
		Double jege;
		try {
			jege = Double.parseDouble(s);
		} catch (Exception e) {
			jege = 0.0;
		}
		return jege;
	}

	public static String getdef(Intent intent, String url) {
		String edt = "";
		try {
			// A null intent throws inside the try, so the result is "".
			if (intent.getStringExtra(url) != null) {
				edt = intent.getStringExtra(url);
			}
		} catch (Exception e) {

		}
		return edt;
	}

	public static String getdef(Bundle intent, String url) {
		String edt = "";
		try {
			if (intent.getString(url) != null) {
				edt = intent.getString(url);
			}
		} catch (Exception e) {

		}
		return edt;
	}

	public static int string2int(String s) {
		int jege;
		try {
			// "12" gives 12. "1.5", an overflowing value or null gives 0.
			jege = Integer.valueOf(s);
		} catch (Exception e) {
			jege = 0;
		}
		return jege;
	}

	/**
	 * use: long转时间
	 */
	public static String long2time(long time) {
		// Both formatters use the device's default time zone.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String str = "";
		try {
			// Seconds are multiplied by 1000, so 86400 gives 1970-01-02 in UTC.
			str = f.format(new Date(time * 1000));
		} catch (Exception e) {

		}
		return str;
	}

	/**
	 * use: long转时间,精确到秒
	 */
	public static String long2time_(long time) {
		// The pattern has two spaces between the date and the time.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
		String str = "";
		try {
			str = f.format(new Date(time));
		} catch (Exception e) {

		}

		return str;
	}
}
