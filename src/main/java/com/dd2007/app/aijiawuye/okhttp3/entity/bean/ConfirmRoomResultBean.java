/*
 * Adds a list of HomeBean entries and an extend string to BaseResult's state and msg.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class ConfirmRoomResultBean extends BaseResult {

    private List<HomeBean> data;
    private String extend;

    public List<HomeBean> getData() {
        return data;
    }

    public String getExtend() {
        return extend;
    }
}
