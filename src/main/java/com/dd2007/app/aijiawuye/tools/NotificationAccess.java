/*
 * Checks whether the app's notifications are switched on, and opens the system screen where the
 * user can change that. The screen shown depends on the Android version.
 */
package com.dd2007.app.aijiawuye.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the settings screen where the user allows it.
 */
public class NotificationAccess {

    /**
     * The compat call reports whether the user has blocked all of the app's notifications, using
     * the platform check where it exists.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void toOpenNotificationListenAccessManually(Activity activity) {
        Intent intent;
        // From Android O on there is a settings page for one app's notifications, picked by the
        // package-name extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // Older versions have no such page, so the app's details screen is opened with a
            // "package:" URI instead.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // Started from the given activity, so returning from settings goes back to that screen.
        activity.startActivity(intent);
    }
}
