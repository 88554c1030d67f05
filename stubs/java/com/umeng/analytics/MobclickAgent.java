// Stand-in for the Umeng analytics SDK (com.umeng.analytics). The analytics service can't be had
// here: page sessions, events, sign-offs and error reports are written to the device log instead
// of being uploaded.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "profile sign-off");
    }

    public static void reportError(Context context, String error) {
        Log.e(TAG, error);
    }
}
