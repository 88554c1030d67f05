/*
 * Extends BaseResult with one HomeBean as data plus a code String of its own, both read-only here.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class NewUserHomeBean extends BaseResult {

    private HomeBean data;
    private String code;

    public HomeBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
}
