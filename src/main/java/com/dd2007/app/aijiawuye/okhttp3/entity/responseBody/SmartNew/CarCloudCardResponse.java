package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class CarCloudCardResponse {

    private boolean state;
    private List<DataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String vehicleNo;
        private QQ1105 days;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public QQ1105 getDays() {
            return days;
        }
    }
    public static class QQ1105 {}
}
