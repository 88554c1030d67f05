package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

public class CardInfoByNoResponse {

    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean hardType;
        private String chargeBalance;

        public boolean isHardType() {
            return hardType;
        }

        public String getChargeBalance() {
            return chargeBalance;
        }
    }
}
