package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class IntegralOverviewBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QQ1154 integralSurvey;
        private String remark;

        public QQ1154 getIntegralSurvey() {
            return integralSurvey;
        }

        public String getRemark() {
            return remark;
        }
    }
    public static class QQ1154 {}
}
