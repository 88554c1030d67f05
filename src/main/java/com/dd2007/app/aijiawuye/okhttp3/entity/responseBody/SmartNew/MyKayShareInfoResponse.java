package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;

public class MyKayShareInfoResponse {

    private boolean state;
    private MyKayShareInfoBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public MyKayShareInfoBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
