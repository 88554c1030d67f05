/*
 * Standalone result pairing an int code with a single string data.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

public class AccountingRules1Response {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
