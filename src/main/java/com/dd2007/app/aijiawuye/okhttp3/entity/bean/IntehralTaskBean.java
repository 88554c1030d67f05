/*
 * Extends BaseResult with a list of task entries; each entry pairs two int codes, ruleType and
 * taskState, with display Strings for a name, an explanation and an icon URL.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class IntehralTaskBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Nothing here assigns the fields, so an unfilled int reads as 0 and an unfilled String as
     * null.
     */
    public static class DataBean {

        private int ruleType;
        private int taskState;
        private String ruleName;
        private String explain;
        private String ruleIconUrl;

        public int getRuleType() {
            return ruleType;
        }

        public int getTaskState() {
            return taskState;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getExplain() {
            return explain;
        }

        public String getRuleIconUrl() {
            return ruleIconUrl;
        }
    }
}
