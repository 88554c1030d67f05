package com.dd2007.app.aijiawuye.base;

public class BaseResult extends BaseEntity {

    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
