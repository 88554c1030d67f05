/*
 * Response listing DataBean rows of vehicleNo and days; days is a string, so it must be parsed
 * before any counting.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class CarCloudCardResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String vehicleNo;
        private String days;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getDays() {
            return days;
        }
    }
}
