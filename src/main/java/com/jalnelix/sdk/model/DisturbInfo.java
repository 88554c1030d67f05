package com.jalnelix.sdk.model;

import com.b.a.a.c;

/**
 * One entry of DisturbData's room list. The room id and both status strings are held as given,
 * with no conversion.
 */
public class DisturbInfo {
    /**
     * 房间id
     */
    @c(a = "room_id")
    private String roomId;
    /**
     * APP是否打开
     */
    @c(a = "app_status")
    private String appStatus;
    /**
     * 语音是否开启
     */
    @c(a = "call_status")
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
