package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class SmartChairResponseBean {

    public static class DataBean {
    }
}
