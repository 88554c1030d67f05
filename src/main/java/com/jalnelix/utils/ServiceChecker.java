/*
 * Looks up a running service by its class name through ActivityManager, and treats a missing
 * manager or service list as not running.
 */
package com.jalnelix.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceChecker {

    /**
     * Whether a service of this class runs in this app's process(es).
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the system will report; only the full
        // class name is compared.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
