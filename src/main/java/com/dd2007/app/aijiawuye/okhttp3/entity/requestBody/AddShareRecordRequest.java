/*
 * Mutable request body for one visit record: a time window, the visiter phone, visit reason and
 * face image URL, a home address, an owner id and a device id, each with a getter and setter.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

public class AddShareRecordRequest {

    /**
     * Start and end times are plain strings; nothing here checks their format or that startTime
     * comes before endTime, so the caller has to ensure both before building the request.
     */
    private String endTime;
    private String startTime;
    private String visiterPhone;
    private String visitReason;
    private String homeAddress;
    private String ownerId;
    /**
     * Takes a URL string, not image data, so the image itself travels separately from this object.
     */
    private String visitorFaceUrl;
    /**
     * Every field starts null and none is required by this class, so whatever the caller leaves
     * unset stays null.
     */
    private String deviceId;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getVisiterPhone() {
        return visiterPhone;
    }

    public void setVisiterPhone(String visiterPhone) {
        this.visiterPhone = visiterPhone;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getVisitorFaceUrl() {
        return visitorFaceUrl;
    }

    public void setVisitorFaceUrl(String visitorFaceUrl) {
        this.visitorFaceUrl = visitorFaceUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
