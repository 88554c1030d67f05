package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class NewUserHomeBean {

    private boolean state;
    private HomeBean data;
    private String msg;
    private String code;

    public boolean isState() {
        return state;
    }

    public HomeBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
