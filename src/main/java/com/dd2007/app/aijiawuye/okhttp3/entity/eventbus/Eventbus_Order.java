package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class Eventbus_Order {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
