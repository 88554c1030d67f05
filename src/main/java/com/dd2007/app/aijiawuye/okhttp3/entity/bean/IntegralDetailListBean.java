/*
 * Holds one page of records, with pageNum and pageCount; each record has an int ruleType, an
 * integral amount, a rule name and a create time.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class IntegralDetailListBean {

    private int pageNum;
    private List<DataBean> data;
    private int pageCount;

    public int getPageNum() {
        return pageNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class DataBean {

        private int ruleType;
        /**
         * integral and createTime are Strings, so summing or sorting by date needs parsing first;
         * this bean has no BaseResult state or msg.
         */
        private String integral;
        private String ruleName;
        private String createTime;

        public int getRuleType() {
            return ruleType;
        }

        public String getIntegral() {
            return integral;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
