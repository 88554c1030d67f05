package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class SubmitOrderResponse {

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

        private String payPrice;
        private String mainId;

        public String getPayPrice() {
            return payPrice;
        }

        public String getMainId() {
            return mainId;
        }
    }
}
