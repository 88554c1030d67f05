/*
 * Holds the parsed body of a fee payment request on top of BaseResponse. The reply is a data
 * object with a URL string and a message string.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class WYFeePayWXResponse extends BaseResponse {

    /**
     * Null when the body has no data object, so callers check it before reading the URL.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mweb_url;
        private String return_msg;

        public String getMweb_url() {
            return mweb_url;
        }

        public String getReturn_msg() {
            return return_msg;
        }
    }
}
