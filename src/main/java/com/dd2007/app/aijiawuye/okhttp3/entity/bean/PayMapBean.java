package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayMapBean implements Serializable {

    private String url;
    private HashMap<String, String> map;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    /**
     * Callers hand in any Map; the pay screens read it back as a HashMap.
     */
    public void setMap(Map<String, String> map) {
        this.map = map == null ? null : new HashMap<>(map);
    }
}
