/*
 * One room's entry in DisturbData: a room id with its own app and call status strings. Gson binds
 * them from room_id, app_status and call_status, and they are returned exactly as received.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class DisturbInfo {
    /**
     * 房间id
     */
    @SerializedName("room_id")
    private String roomId;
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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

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
}
