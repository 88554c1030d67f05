/*
 * Carries a DataBean with payPrice and mainId strings, both read only through getters and null
 * until assigned.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class SubmitOrderResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String payPrice;
        private String mainId;

        public String getPayPrice() {
            return payPrice;
        }

        public String getMainId() {
            return mainId;
        }
    }
}
