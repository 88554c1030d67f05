/*
 * Holds one account record over BaseResponse: imAccount, loginState and imsign strings in a nested
 * DataBean, read through getters only.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class ImAccountResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String imAccount;
        /**
         * loginState is a string rather than a boolean, so compare values by content and expect
         * null when absent.
         */
        private String loginState;
        private String imsign;

        public String getImAccount() {
            return imAccount;
        }

        public String getLoginState() {
            return loginState;
        }

        public String getImsign() {
            return imsign;
        }
    }
}
