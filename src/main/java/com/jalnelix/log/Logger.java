/*
 * Wraps android.util.Log so that every call is dropped unless the public static isDebug flag is
 * on. e, d and log are short forms, and the last two use DEFAULT_TAG at debug level.
 */
package com.jalnelix.log;

import android.util.Log;

/**
 * The SDK's log: prints through android.util.Log only while isDebug is set (JalnelixSDKManager.setDebug).
 */
public class Logger {

    private static final String DEFAULT_TAG = "JalneLixSDK";

    public static boolean isDebug = false;

    public static void debug(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null msg into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void d(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void log(String msg) {
        debug(DEFAULT_TAG, msg);
    }
}
