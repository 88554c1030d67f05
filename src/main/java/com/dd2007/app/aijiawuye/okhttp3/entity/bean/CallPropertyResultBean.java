package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class CallPropertyResultBean {

    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
