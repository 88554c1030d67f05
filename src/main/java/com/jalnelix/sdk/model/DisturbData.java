/*
 * Holds overall app and call status strings plus a per-room list of DisturbInfo, all bound by Gson
 * from snake_case keys. The top-level statuses and the per-room ones are separate values, and
 * nothing here keeps them in step.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisturbData {
    /**
     * APP是否打开
     */
    @SerializedName("app_status")
    private String appStatus;
    /**
     * 语音是否开启
     */
    @SerializedName("call_status")
    private String callStatus;
    /**
     * 房间列表
     */
    @SerializedName("room_disturb_list")
    private List<DisturbInfo> roomDisturbList;

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    /**
     * Returns the stored list reference, or null if room_disturb_list was absent.
     */
    public List<DisturbInfo> getRoomDisturbList() {
        return roomDisturbList;
    }

    public void setRoomDisturbList(List<DisturbInfo> roomDisturbList) {
        this.roomDisturbList = roomDisturbList;
    }
}
