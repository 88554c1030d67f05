package com.jalnelix.sdk.params;

/**
 * Kind of device at each end of a call.
 */
public enum DeviceType {
    UNKNOWN, ANDROID_TERMINAL, ACCESS_CONTROL
}
