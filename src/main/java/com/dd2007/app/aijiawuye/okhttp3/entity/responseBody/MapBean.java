/*
 * Serializable holder for a URL string and two string maps. URL and map have setters, while
 * baseHashMap has only a getter, so no code here assigns it and it reads null unless filled from
 * outside.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.HashMap;

public class MapBean implements Serializable {

    private String URL;
    /**
     * HashMap is Serializable, so the maps travel with the object; setMap keeps the caller's map
     * rather than a copy.
     */
    private HashMap<String,String> map;
    private HashMap<String,String> baseHashMap;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public HashMap<String,String> getMap() {
        return map;
    }

    public void setMap(HashMap<String,String> map) {
        this.map = map;
    }

    public HashMap<String,String> getBaseHashMap() {
        return baseHashMap;
    }
}
