package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MyLocksNewResponse {

    private List<MyLocksNewBean> data;
    private boolean state;
    private String msg;

    public List<MyLocksNewBean> getData() {
        return data;
    }

    public void setData(List<MyLocksNewBean> data) {
        this.data = data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
