package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class RecommendBean {

    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QQ1285 type;
        private String userId;

        public QQ1285 getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
    public static class QQ1285 {}
}
