package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * Holds fifteen fields for one share record, each with a getter, among them a phone, an open
 * count, start, end and share times, a password, int state codes, an address and several ids. It
 * is Serializable, and all fields but useState are read-only.
 */
public class MyKayShareInfoBean implements Serializable {

    private String visiterPhone;
    /**
     * openNum, isHaveOld, useState and visitState are ints, so a missing value reads as 0 rather
     * than null, which callers cannot tell apart from a real 0.
     */
    private int openNum;
    private String startTime;
    private String endTime;
    private int isHaveOld;
    private String password;
    private int useState;
    private int visitState;
    private String id;
    private String homeAddress;
    private String visitReason;
    private String ownerId;
    private String recordId;
    private String shareTime;
    private String houseName;

    public String getVisiterPhone() {
        return visiterPhone;
    }

    public int getOpenNum() {
        return openNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsHaveOld() {
        return isHaveOld;
    }

    public String getPassword() {
        return password;
    }

    public int getUseState() {
        return useState;
    }

    /**
     * The one setter in the class, so useState alone can change after the object is filled;
     * because the class is Serializable, the changed value goes with any serialized copy.
     */
    public void setUseState(int useState) {
        this.useState = useState;
    }

    public int getVisitState() {
        return visitState;
    }

    public String getId() {
        return id;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getShareTime() {
        return shareTime;
    }

    public String getHouseName() {
        return houseName;
    }
}
