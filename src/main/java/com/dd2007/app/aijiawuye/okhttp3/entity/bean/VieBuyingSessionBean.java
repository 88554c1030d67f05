/*
 * Pairs a list of time slots with one time string; each slot is a DataBean with start, end and
 * limit times as strings and an int state.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class VieBuyingSessionBean {

    private List<DataBean> data;
    /**
     * Stored as given; nothing here checks its format.
     */
    private String time;

    public List<DataBean> getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public static class DataBean {

        private String startTime;
        private String endTime;
        private int state;
        private String limitTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getState() {
            return state;
        }

        public String getLimitTime() {
            return limitTime;
        }
    }
}
