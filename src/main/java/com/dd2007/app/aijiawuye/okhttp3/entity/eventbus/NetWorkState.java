/*
 * Immutable connected flag set once by the constructor and read through isConnected.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class NetWorkState {

    private boolean connected;

    public NetWorkState(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
