/*
 * Immutable pair of a success flag and an int type code, both set by the constructor with no
 * setters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class Eventbus_Order {

    private boolean success;
    private int type;

    public Eventbus_Order(boolean success, int type) {
        this.success = success;
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }
}
