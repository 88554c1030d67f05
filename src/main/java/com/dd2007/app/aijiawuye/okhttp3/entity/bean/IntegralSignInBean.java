/*
 * Holds a sign-in points response as nested read-only data: an outer holder wraps one DataBean,
 * which pairs a list of dated entries with a single int total. Nothing in the class assigns a
 * field, so absent values read as null or 0.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class IntegralSignInBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each entry keeps its integral as a String, unlike the int integralData beside it, so
         * summing entries means parsing each one first.
         */
        private List<DataBean.DataListBean> dataList;
        private int integralData;

        public List<DataBean.DataListBean> getDataList() {
            return dataList;
        }

        public int getIntegralData() {
            return integralData;
        }

        public static class DataListBean {

            private int state;
            private String date;
            private String integral;

            public int getState() {
                return state;
            }

            public String getDate() {
                return date;
            }

            public String getIntegral() {
                return integral;
            }
        }
    }
}
