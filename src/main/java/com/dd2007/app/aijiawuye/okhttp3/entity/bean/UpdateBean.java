package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class UpdateBean {

    private boolean state;
    private DataBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String updateTime;
        private QQ1275 value;
        private int stateX;
        private String url;

        public String getUpdateTime() {
            return updateTime;
        }

        public QQ1275 getValue() {
            return value;
        }

        public int getStateX() {
            return stateX;
        }

        public String getUrl() {
            return url;
        }
    }
    public static class QQ1275 {}
}
