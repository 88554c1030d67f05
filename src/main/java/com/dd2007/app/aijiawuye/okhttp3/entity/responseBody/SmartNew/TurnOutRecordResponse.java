package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class TurnOutRecordResponse {

    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cardno;
        private String cardno2;
        private String transmoney;
        private QQ1068 optTime;

        public String getCardno() {
            return cardno;
        }

        public String getCardno2() {
            return cardno2;
        }

        public String getTransmoney() {
            return transmoney;
        }

        public QQ1068 getOptTime() {
            return optTime;
        }
    }
    public static class QQ1068 {}
}
