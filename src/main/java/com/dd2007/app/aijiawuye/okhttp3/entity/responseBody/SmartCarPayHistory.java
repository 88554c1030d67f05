package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarPayHistory {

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

        private QQ708 dealMoney;
        private String vehicleNo;
        private int dealSign;
        private String dealTime;

        public QQ708 getDealMoney() {
            return dealMoney;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public int getDealSign() {
            return dealSign;
        }

        public String getDealTime() {
            return dealTime;
        }
    }
    public static class QQ708 {}
}
