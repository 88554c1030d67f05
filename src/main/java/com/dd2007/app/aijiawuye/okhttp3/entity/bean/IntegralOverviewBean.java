/*
 * Holds a data object with an integralSurvey String and a remark String; both levels are
 * Serializable, so the whole bean can be passed on as one object.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

public class IntegralOverviewBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String integralSurvey;
        private String remark;

        public String getIntegralSurvey() {
            return integralSurvey;
        }

        public String getRemark() {
            return remark;
        }
    }
}
