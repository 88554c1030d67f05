package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class RechargeHistoryResponse {

    private List<DataBean> data;
    private boolean state;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private QQ768 startTime;
        private QQ769 endTime;
        private String deviceName;
        private String timeX;
        private String totalmoney;

        public QQ768 getStartTime() {
            return startTime;
        }

        public QQ769 getEndTime() {
            return endTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getTimeX() {
            return timeX;
        }

        public String getTotalmoney() {
            return totalmoney;
        }
    }
    public static class QQ768 {}
    public static class QQ769 {}
}
