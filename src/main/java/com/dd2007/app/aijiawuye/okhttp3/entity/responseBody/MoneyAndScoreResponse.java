package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class MoneyAndScoreResponse {

    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QQ864 money;

        public QQ864 getMoney() {
            return money;
        }
    }
    public static class QQ864 {}
}
