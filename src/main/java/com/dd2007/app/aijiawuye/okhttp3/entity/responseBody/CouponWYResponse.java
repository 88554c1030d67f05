package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class CouponWYResponse {

    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private QQ1121 minimumMoney;
        private QQ1122 startDate;
        private QQ1123 endDate;
        private QQ1124 discountMoney;
        private QQ1125 limitNum;
        private String couponTitle;

        public QQ1121 getMinimumMoney() {
            return minimumMoney;
        }

        public QQ1122 getStartDate() {
            return startDate;
        }

        public QQ1123 getEndDate() {
            return endDate;
        }

        public QQ1124 getDiscountMoney() {
            return discountMoney;
        }

        public QQ1125 getLimitNum() {
            return limitNum;
        }

        public String getCouponTitle() {
            return couponTitle;
        }
    }
    public static class QQ1121 {}
    public static class QQ1122 {}
    public static class QQ1123 {}
    public static class QQ1124 {}
    public static class QQ1125 {}
}
