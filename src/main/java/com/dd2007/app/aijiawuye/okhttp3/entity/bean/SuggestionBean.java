/*
 * Holds a message and a data string, both read-only and null until populated.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class SuggestionBean {

    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
