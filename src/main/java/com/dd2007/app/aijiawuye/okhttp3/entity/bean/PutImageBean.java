package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class PutImageBean {

    private DataBean data;
    private boolean state;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String id;
        private String filepath;

        public String getId() {
            return id;
        }

        public String getFilepath() {
            return filepath;
        }
    }
}
