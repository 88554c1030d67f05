/*
 * Holder for a string-keyed HashMap; getMap returns the stored map itself.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.HashMap;

public class SerMap {

    private HashMap<String,Object> map;

    public HashMap<String,Object> getMap() {
        return map;
    }
}
