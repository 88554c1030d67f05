package com.dd2007.app.aijiawuye.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to show windows over other apps (the floating call window): asked for on the
 * system settings screen, its answer reported when the user comes back.
 */
public class WindowPermissionCheck {

    private static final int REQUEST_CODE = 5004;

    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }

    public static boolean isPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the settings screen unless the permission is already given. */
    public static void checkPermission(Activity activity) {
        if (isPermission(activity)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Answers only the result of checkPermission's screen; other results are left alone. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                        OnWindowPermissionListener listener) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        if (isPermission(activity)) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
