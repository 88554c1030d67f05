/*
 * Response listing payment rows, each with dealMoney and dealTime as strings, a vehicleNo, and an
 * int dealSign.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class SmartCarPayHistory extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dealMoney;
        private String vehicleNo;
        /**
         * An int flag that reads 0 when the input omits it; this class gives its values no
         * meaning.
         */
        private int dealSign;
        private String dealTime;

        public String getDealMoney() {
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
}
