package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class NetworkChangeEvent {

    public boolean isConnected;
}
