package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;

public class UserHobbyInfoResponse {

    private boolean state;
    private UserHobbyBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public UserHobbyBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
