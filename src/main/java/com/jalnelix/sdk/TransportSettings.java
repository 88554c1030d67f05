/*
 * Holds the single process-wide SIP transport choice, fixed at UDP from AccountInfo, since nothing
 * here changes it.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.params.AccountInfo;

/**
 * Transport the SIP account registers over.
 */
public class TransportSettings {

    private static final TransportSettings instance = new TransportSettings();

    private int transportType = AccountInfo.TRANSPORT_UDP;

    public static TransportSettings getInstance() {
        return instance;
    }

    public int getTransportType() {
        return transportType;
    }
}
