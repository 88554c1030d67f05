package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

public class MyKayShareInfoBean {

    private String visiterPhone;
    private int openNum;
    private String startTime;
    private String endTime;
    private int isHaveOld;
    private String password;
    private int useState;
    private QQ172 visitState;
    private String id;
    private String homeAddress;
    private String visitReason;
    private String ownerId;
    private Serializable recordId;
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

    public QQ172 getVisitState() {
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

    public Serializable getRecordId() {
        return recordId;
    }

    public String getShareTime() {
        return shareTime;
    }

    public String getHouseName() {
        return houseName;
    }
    public static class QQ172 {}
}
