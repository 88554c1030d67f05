/*
 * Carries a msg String and a DataBean whose single boolean state reads false when never set, since
 * no member assigns it.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class JudgeGroupFinishBean {

    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private boolean state;

        public boolean isState() {
            return state;
        }
    }
}
