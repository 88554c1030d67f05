package com.jalnelix.sdk.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.jalnelix.sdk.sip.SipRegisterReceiver;

/**
 * Keeps the phone service alive: while started, an alarm wakes SipRegisterReceiver every few minutes,
 * which starts JalneLixPhoneService again if the system stopped it.
 */
public class CoreHelper {

    static final String ACTION_CORE = "com.jalnelix.sdk.core.KEEP_ALIVE";
    private static final long INTERVAL = 5 * 60 * 1000L;

    private static PendingIntent pendingIntent(Context context) {
        Intent intent = new Intent(context, SipRegisterReceiver.class).setAction(ACTION_CORE);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void start(Context context) {
        schedule(context);
    }

    public static void stop(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent(context));
        }
    }

    public static boolean isCoreIntent(Intent intent) {
        return intent != null && ACTION_CORE.equals(intent.getAction());
    }

    /**
     * Sets the next wake-up; one-shot alarms are used since repeating ones are batched for hours.
     */
    public static void handleCoreIntent(Context context) {
        schedule(context);
    }

    private static void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL,
                    pendingIntent(context));
        }
    }
}
