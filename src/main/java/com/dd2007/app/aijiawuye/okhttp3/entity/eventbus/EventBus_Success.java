/*
 * Immutable wrapper around one success flag, set once by the constructor.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class EventBus_Success {

    private boolean success;

    public EventBus_Success(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
