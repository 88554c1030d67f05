package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class AllChargeCardResponse {

    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String cardNo;
        private QQ1064 cardMoney;

        public int getType() {
            return type;
        }

        public String getCardNo() {
            return cardNo;
        }

        public QQ1064 getCardMoney() {
            return cardMoney;
        }
    }
    public static class QQ1064 {}
}
