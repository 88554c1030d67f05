/*
 * Returns a list of transfer rows, each pairing cardno and cardno2 with a transmoney amount and an
 * optTime, all as strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class TurnOutRecordResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cardno;
        private String cardno2;
        /**
         * transmoney is a string, so arithmetic on it needs a parse, which fails on null or empty
         * text.
         */
        private String transmoney;
        private String optTime;

        public String getCardno() {
            return cardno;
        }

        public String getCardno2() {
            return cardno2;
        }

        public String getTransmoney() {
            return transmoney;
        }

        public String getOptTime() {
            return optTime;
        }
    }
}
