package com.jalnelix.sdk.core.net.request;

/**
 * Requests made since the last subscriber started or completed (CommonFlowableSubscriber resets it).
 */
public class RequestCounter {

    public static volatile int count = 0;
}
