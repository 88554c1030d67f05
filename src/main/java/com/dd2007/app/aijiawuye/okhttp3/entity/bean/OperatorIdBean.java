/*
 * Extends BaseResult with a bare String data field exposed through one getter.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class OperatorIdBean extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }
}
