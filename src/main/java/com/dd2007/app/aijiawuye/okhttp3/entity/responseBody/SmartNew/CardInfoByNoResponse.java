/*
 * Response whose data holds a boolean hardType, read through isHardType, and a chargeBalance
 * string; hardType reads false when absent.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class CardInfoByNoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean hardType;
        private String chargeBalance;

        public boolean isHardType() {
            return hardType;
        }

        public String getChargeBalance() {
            return chargeBalance;
        }
    }
}
