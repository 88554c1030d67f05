package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class ConfirmRoomResultBean {

    private boolean state;
    private String msg;
    private List<HomeBean> data;
    private String extend;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomeBean> getData() {
        return data;
    }

    public String getExtend() {
        return extend;
    }
}
