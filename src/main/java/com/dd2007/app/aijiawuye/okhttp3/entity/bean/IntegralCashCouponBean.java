/*
 * Adds a data object holding a single remark String to BaseResult's state and msg.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class IntegralCashCouponBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
