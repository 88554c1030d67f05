package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class DataStringBean {

    private boolean state;
    private String msg;
    private String data;
    private String code;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
}
