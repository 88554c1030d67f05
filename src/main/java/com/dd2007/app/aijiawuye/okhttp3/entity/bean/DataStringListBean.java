/*
 * Adds a list of Strings as data to BaseResult's state and msg.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class DataStringListBean extends BaseResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
