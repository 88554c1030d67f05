/*
 * Returns a page of records with a top-level int pageCount; each record holds int codes for user
 * type, open type, record type and call state, plus device name, time, floor and photo strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class SuperOpenRecordResponse extends BaseResponse {

    private List<DataBean> data;
    /**
     * pageCount sits directly on the response rather than in a parms object as in the meter
     * responses, and it is 0 when unset.
     */
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class DataBean {

        private int userType;
        private int openType;
        private int recordType;
        private String arriveFloor;
        private int callState;
        private String deviceName;
        private String recordTime;
        private String snapPhoto;

        public int getUserType() {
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
}
