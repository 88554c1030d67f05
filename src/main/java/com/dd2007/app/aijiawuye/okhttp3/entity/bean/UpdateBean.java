/*
 * Carries update data under data: an update time, a value, a url and an int stateX, all read-only.
 * stateX reads 0 when absent, and updateTime is an unparsed string.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class UpdateBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String updateTime;
        private String value;
        private int stateX;
        private String url;

        public String getUpdateTime() {
            return updateTime;
        }

        public String getValue() {
            return value;
        }

        /**
         * This class gives no meaning to stateX values. Callers decide what each number means.
         */
        public int getStateX() {
            return stateX;
        }

        public String getUrl() {
            return url;
        }
    }
}
