/*
 * Response listing DataBean rows of inmoney, optTime and cardno strings. No field is numeric, so
 * the caller must parse amounts and times before sorting or summing.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class ChargeMoneyHistoryResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String inmoney;
        private String optTime;
        private String cardno;

        public String getInmoney() {
            return inmoney;
        }

        public String getOptTime() {
            return optTime;
        }

        public String getCardno() {
            return cardno;
        }
    }
}
