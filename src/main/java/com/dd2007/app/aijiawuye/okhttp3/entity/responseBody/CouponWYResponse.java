/*
 * Holds a list of coupons over BaseResponse. Each has a title, a validity window from startDate to
 * endDate, a minimum spend, a discount and a limit count, all as strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class CouponWYResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Numbers and dates are strings: checking that a total of 100 meets a minimumMoney of 50
         * requires parsing both first, and nothing here checks that startDate precedes endDate.
         */
        private String minimumMoney;
        private String startDate;
        private String endDate;
        private String discountMoney;
        private String limitNum;
        private String couponTitle;

        public String getMinimumMoney() {
            return minimumMoney;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public String getCouponTitle() {
            return couponTitle;
        }
    }
}
