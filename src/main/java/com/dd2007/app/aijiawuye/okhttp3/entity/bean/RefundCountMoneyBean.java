package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class RefundCountMoneyBean {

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

        private String refundAmount;

        public String getRefundAmount() {
            return refundAmount;
        }
    }
}
