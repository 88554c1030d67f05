package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarPlaceBean {

    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
