/*
 * Returns a list of history entries, each with start and end times, a device name, a timeX value
 * and a total amount, all as strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class RechargeHistoryResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String startTime;
        private String endTime;
        private String deviceName;
        private String timeX;
        /**
         * totalmoney is text, so summing entries needs each one parsed, and null or empty values
         * fail to parse.
         */
        private String totalmoney;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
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
}
