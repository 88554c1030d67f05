package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class IntehralTaskBean {

    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int ruleType;
        private int taskState;
        private String ruleName;
        private String explain;
        private QQ650 ruleIconUrl;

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

        public QQ650 getRuleIconUrl() {
            return ruleIconUrl;
        }
    }
    public static class QQ650 {}
}
