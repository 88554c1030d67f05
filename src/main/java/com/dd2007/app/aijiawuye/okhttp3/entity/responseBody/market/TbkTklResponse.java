package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market;

public class TbkTklResponse {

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

        private String tkl;

        public String getTkl() {
            return tkl;
        }
    }
}
