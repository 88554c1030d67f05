/*
 * Adds a list of entries to BaseResult's state and msg, each with an exchange integral, a
 * preferential name and id, a remark and effectivecontent, all of them Strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class IntegralQueryPreferentialBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The field here is exchangeIntegral, while IntegralAueryItemsPreferentialBean holds
         * exchangeIntegrals, so the two beans' values are not read through the same getter.
         */
        private String exchangeIntegral;
        private String preferentialName;
        private String remark;
        private String effectivecontent;
        private String preferentialId;

        public String getExchangeIntegral() {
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
}
