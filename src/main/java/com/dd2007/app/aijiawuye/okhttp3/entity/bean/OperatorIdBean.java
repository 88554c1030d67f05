package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class OperatorIdBean {

    private boolean state;
    private String data;

    public boolean isState() {
        return state;
    }

    public String getData() {
        return data;
    }
}
