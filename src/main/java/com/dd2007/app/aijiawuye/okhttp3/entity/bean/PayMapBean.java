package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.HashMap;

public class PayMapBean {

    private String url;
    private HashMap<String,String> map;

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String,String> getMap() {
        return map;
    }

    public void setMap(HashMap<String,String> map) {
        this.map = map;
    }
}
