package com.jalnelix.sdk;

/**
 * SIP registration state of JalneLixPhoneService.
 */
public enum RegisterState {
    none, registering, success, failer
}
