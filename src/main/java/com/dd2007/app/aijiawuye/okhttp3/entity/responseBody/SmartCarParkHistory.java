/*
 * Response listing parking history rows, each with vehicleNo, inTime, outTime and parkingTime, all
 * as strings. Nothing here computes parkingTime from the in and out times, so it is shown exactly
 * as received.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class SmartCarParkHistory extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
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
