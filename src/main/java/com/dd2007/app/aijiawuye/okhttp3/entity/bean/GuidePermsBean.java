package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class GuidePermsBean {

    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
