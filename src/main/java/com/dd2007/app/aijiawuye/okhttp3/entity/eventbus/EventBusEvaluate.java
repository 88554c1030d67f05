/*
 * Immutable pair of a success flag and an int position, both set by the constructor and read
 * through getters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class EventBusEvaluate {

    private boolean success;
    private int pos;

    public EventBusEvaluate(boolean success, int pos) {
        this.success = success;
        this.pos = pos;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getPos() {
        return pos;
    }
}
