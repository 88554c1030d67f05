package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class CheckIsNewUserBean {

    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int isnewlogin;
        private boolean state;

        public int getIsnewlogin() {
            return isnewlogin;
        }

        public boolean isState() {
            return state;
        }
    }
}
