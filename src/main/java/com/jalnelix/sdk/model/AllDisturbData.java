/*
 * Holds two status strings that Gson fills from the JSON keys disturb_status and call_status. The
 * values stay raw strings with no parsing or validation, and a key missing from the JSON leaves
 * its field null.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class AllDisturbData {
    /**
     * APP是否打开
     */
    @SerializedName("disturb_status")
    private String disturbStatus;
    /**
     * 语音是否开启
     */
    @SerializedName("call_status")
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
