package com.jalnelix.log;

import android.util.Log;

/**
 * The SDK's error log: prints once init has run (JalnelixSDKManager calls it when debugging).
 */
public class ErrorLogger {

    private static boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
