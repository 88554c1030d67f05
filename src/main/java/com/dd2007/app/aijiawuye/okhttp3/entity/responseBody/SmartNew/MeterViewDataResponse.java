/*
 * Returns a list of per-meter-type summaries, each with counts, a read time, a balance, today and
 * month usage and money as doubles, and a detailList of MeterDetailBean entries for the individual
 * meters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class MeterViewDataResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int meterType;
        private int meterNum;
        /**
         * MeterDetailBean is Serializable but this DataBean is not, so a single detail can go
         * through Java serialization on its own while the whole summary would throw
         * NotSerializableException.
         */
        private List<MeterDetailBean> detailList;
        private String readTime;
        private double theBalance;
        private double todayDosage;
        private double todayMoney;
        private double monthDosage;
        private double monthMoney;
        private double theMargin;
        /**
         * Like MeterDetailBean.showDetailMoney, this is an int that stays 0 when unset.
         */
        private int showSumMoney;

        public int getMeterType() {
            return meterType;
        }

        public int getMeterNum() {
            return meterNum;
        }

        public List<MeterDetailBean> getDetailList() {
            return detailList;
        }

        public String getReadTime() {
            return readTime;
        }

        public double getTheBalance() {
            return theBalance;
        }

        public double getTodayDosage() {
            return todayDosage;
        }

        public double getTodayMoney() {
            return todayMoney;
        }

        public double getMonthDosage() {
            return monthDosage;
        }

        public double getMonthMoney() {
            return monthMoney;
        }

        public double getTheMargin() {
            return theMargin;
        }

        public int getShowSumMoney() {
            return showSumMoney;
        }
    }
}
