package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class VieBuyingSessionBean {

    private List<DataBean> data;
    private QQ289 time;

    public List<DataBean> getData() {
        return data;
    }

    public QQ289 getTime() {
        return time;
    }

    public static class DataBean {

        private String startTime;
        private String endTime;
        private int state;
        private QQ816 limitTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getState() {
            return state;
        }

        public QQ816 getLimitTime() {
            return limitTime;
        }
    }
    public static class QQ289 {}
    public static class QQ816 {}
}
