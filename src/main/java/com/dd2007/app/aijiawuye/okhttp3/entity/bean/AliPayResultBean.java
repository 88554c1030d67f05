package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class AliPayResultBean {

    private boolean state;
    private String data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
