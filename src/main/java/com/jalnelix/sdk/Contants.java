/*
 * Holds the string constants the SDK shares: server environment names, a call-state broadcast
 * action, the intent extra keys that OpenDoorBluetoothService reads, and a push callback action.
 * getPackageName reports the host app's package through the SDK's stored application context.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.core.JalnelixSDKManager;

public class Contants {
    public static final String BETA_SERVICE = "BETA_SERVICE";
    public static final String TEST_SERVICE = "TEST_SERVICE";
    public static final String FORMAL_SERVICE = "FORMAL_SERVICE";
    public static final String ACTION_CALLSTATE = "com.jalnelix.call.state";

    /**
     * The three keys below are the extras that OpenDoorBluetoothService.onStartCommand reads.
     * Phone and nation code are read as strings, and the department id as an int.
     */
    public static final String INTENT_KEY_DEPID = "intent_key_depid";
    public static final String INTENT_KEY_NATIONCODE = "intent_key_nationcode";
    public static final String INTENT_KEY_PHONE = "intent_key_phone";

    public static final String CALLBACK_TO_RECEIVER = "com.doordusdk.mobile.push";

    /**
     * Resolves through JalnelixSDKManager.getContext(), so it throws a RuntimeException if called
     * before initSDK.
     */
    public static String getPackageName() {
        return JalnelixSDKManager.getContext().getPackageName();
    }

}
