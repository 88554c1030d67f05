/*
 * Adds a String data value and a String code to BaseResult's state and msg.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class DataStringBean extends BaseResult {

    private String data;
    private String code;

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
}
