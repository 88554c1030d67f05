package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class AppPayResultEvent {

    private boolean success;
    private String recordId;
    private String money;
    private String state;
    private String payType;
    private String time;
    private String payState;

    public boolean isSuccess() {
        return success;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getMoney() {
        return money;
    }

    public String getState() {
        return state;
    }

    public String getPayType() {
        return payType;
    }

    public String getTime() {
        return time;
    }

    public String getPayState() {
        return payState;
    }
}
