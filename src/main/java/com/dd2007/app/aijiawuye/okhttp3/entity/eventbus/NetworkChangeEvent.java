/*
 * Carries a connected flag in a public, non-final field that any holder can read or change
 * directly.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class NetworkChangeEvent {

    public boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
