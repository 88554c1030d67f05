package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarParkHistory {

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

        private String parkingTime;
        private String vehicleNo;
        private String inTime;
        private String outTime;

        public String getParkingTime() {
            return parkingTime;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }
    }
}
