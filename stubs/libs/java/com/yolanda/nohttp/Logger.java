// Stand-in for the NoHttp library: its log, written to the Android log.
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {
    public static void e(String msg) {
        Log.e("NoHttp", msg);
    }
}
