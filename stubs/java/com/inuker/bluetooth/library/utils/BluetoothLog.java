// Stand-in for the BluetoothKit library's logger (com.inuker.bluetooth.library.utils): writes to
// the device log.
package com.inuker.bluetooth.library.utils;

import android.util.Log;

public class BluetoothLog {
    private static final String TAG = "BluetoothKit";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
