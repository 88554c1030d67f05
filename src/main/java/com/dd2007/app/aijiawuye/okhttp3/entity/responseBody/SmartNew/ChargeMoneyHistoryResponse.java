package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class ChargeMoneyHistoryResponse {

    private List<DataBean> data;
    private boolean state;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private QQ773 inmoney;
        private String optTime;
        private String cardno;

        public QQ773 getInmoney() {
            return inmoney;
        }

        public String getOptTime() {
            return optTime;
        }

        public String getCardno() {
            return cardno;
        }
    }
    public static class QQ773 {}
}
