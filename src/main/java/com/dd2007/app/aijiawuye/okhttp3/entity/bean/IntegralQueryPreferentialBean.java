package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class IntegralQueryPreferentialBean {

    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private QQ661 exchangeIntegral;
        private String preferentialName;
        private String remark;
        private String effectivecontent;
        private String preferentialId;

        public QQ661 getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getPreferentialName() {
            return preferentialName;
        }

        public String getRemark() {
            return remark;
        }

        public String getEffectivecontent() {
            return effectivecontent;
        }

        public String getPreferentialId() {
            return preferentialId;
        }
    }
    public static class QQ661 {}
}
