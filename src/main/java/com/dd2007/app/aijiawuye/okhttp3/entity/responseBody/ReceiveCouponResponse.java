package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class ReceiveCouponResponse {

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

        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
