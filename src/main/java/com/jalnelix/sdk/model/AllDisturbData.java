package com.jalnelix.sdk.model;

import com.b.a.a.c;

/**
 * Both statuses are raw strings with no conversion or default, so absent values stay null.
 */
public class AllDisturbData {
    /**
     * APP是否打开
     */
    @c(a = "disturb_status")
    private String disturbStatus;
    /**
     * 语音是否开启
     */
    @c(a = "call_status")
    private String callStatus;

    public String getDisturbStatus() {
        return disturbStatus;
    }

    public void setDisturbStatus(String disturbStatus) {
        this.disturbStatus = disturbStatus;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }
}
