package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;

import java.util.List;

public class UserHobbyListResponse {

    private boolean state;
    private List<UserHobbyBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<UserHobbyBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
