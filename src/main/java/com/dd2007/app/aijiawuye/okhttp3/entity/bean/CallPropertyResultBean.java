/*
 * Adds one data object holding two mobile numbers, pMobile and hMobile, to BaseResult's state and
 * msg.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class CallPropertyResultBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pMobile;
        private String hMobile;

        /**
         * The getter names keep each field's lower-case first letter, as getpMobile and
         * gethMobile.
         */
        public String getpMobile() {
            return pMobile;
        }

        public String gethMobile() {
            return hMobile;
        }
    }
}
