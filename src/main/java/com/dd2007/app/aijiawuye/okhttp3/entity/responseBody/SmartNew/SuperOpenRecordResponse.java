package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class SuperOpenRecordResponse {

    private List<DataBean> data;
    private int pageCount;
    private boolean state;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isState() {
        return state;
    }

    public static class DataBean {

        private QQ745 userType;
        private int openType;
        private int recordType;
        private String arriveFloor;
        private int callState;
        private String deviceName;
        private String recordTime;
        private String snapPhoto;

        public QQ745 getUserType() {
            return userType;
        }

        public int getOpenType() {
            return openType;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getArriveFloor() {
            return arriveFloor;
        }

        public int getCallState() {
            return callState;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getSnapPhoto() {
            return snapPhoto;
        }
    }
    public static class QQ745 {}
}
