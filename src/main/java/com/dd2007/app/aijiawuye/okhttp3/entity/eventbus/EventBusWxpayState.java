package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class EventBusWxpayState {

    private boolean success;
    private String state;

    public boolean isSuccess() {
        return success;
    }

    public String getState() {
        return state;
    }
}
