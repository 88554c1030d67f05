package com.dd2007.app.aijiawuye.tools.bluetooth;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.inuker.bluetooth.library.BluetoothClient;

/**
 * The one Bluetooth client of the app, so that state listeners and searches share it.
 */
public class ClientManager {

    private static BluetoothClient mClient;

    public static synchronized BluetoothClient getClient() {
        if (mClient == null) {
            mClient = new BluetoothClient(BaseApplication.getContext());
        }
        return mClient;
    }
}
