/*
 * Returns a list of charge entries, each with a time string, an int charge type and the charge
 * number as text.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class OneCardBlanceDetailedResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String chargeTime;
        /**
         * An int, so it reads 0 when the value was never assigned.
         */
        private int chargeType;
        private String chargeNumber;

        public String getChargeTime() {
            return chargeTime;
        }

        public int getChargeType() {
            return chargeType;
        }

        public String getChargeNumber() {
            return chargeNumber;
        }
    }
}
