package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class PayResult {

    private String result;
    private String resultStatus;

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
