/*
 * Holds a payment response on top of BaseResponse: a payAmount string plus a nested DataBean of
 * string fields, read through getters only. No constructor or setter in either class assigns these
 * fields. Every value stays null unless something outside fills the private fields by reflection,
 * so callers should expect null for any field the source did not carry.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class AppUnifiedorderResponse extends BaseResponse {

    /**
     * Nested payload; null when absent, so check it before calling any DataBean getter.
     */
    private DataBean data;
    /**
     * Amount kept as a String, so any arithmetic needs an explicit parse that can fail on blank or
     * malformed text.
     */
    private String payAmount;

    public DataBean getData() {
        return data;
    }

    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Static nested class, so it needs no outer instance. All twelve fields are Strings, timestamp
     * included, and none of them gets format or range checks.
     */
    public static class DataBean {

        private String aliPayResult;
        private String url;
        private String mweb_url;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String PAYURL;
        private String appPayRequest;
        private String sign;

        public String getAliPayResult() {
            return aliPayResult;
        }

        public String getUrl() {
            return url;
        }

        public String getMweb_url() {
            return mweb_url;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPAYURL() {
            return PAYURL;
        }

        public String getAppPayRequest() {
            return appPayRequest;
        }

        public String getSign() {
            return sign;
        }
    }
}
