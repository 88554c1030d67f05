package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class ChairDoSuccess {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
