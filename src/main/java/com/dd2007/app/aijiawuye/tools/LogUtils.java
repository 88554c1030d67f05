package com.dd2007.app.aijiawuye.tools;

import android.util.Log;

/**
 * Log output of the app; messages without a tag go under the app's own tag.
 */
public class LogUtils {

    private static final String TAG = "aijiawuye";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
