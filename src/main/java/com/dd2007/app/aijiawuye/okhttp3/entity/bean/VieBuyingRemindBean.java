package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class VieBuyingRemindBean {

    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
