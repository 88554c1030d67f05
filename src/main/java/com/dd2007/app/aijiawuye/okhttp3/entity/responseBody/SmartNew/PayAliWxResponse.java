/*
 * Carries one payId string inside its DataBean; data and payId are each null when never assigned.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class PayAliWxResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String payId;

        public String getPayId() {
            return payId;
        }
    }
}
