package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class ChargeSetMenuResponse {

    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private double packageMoney;
        private String number;
        private String unit;

        public String getId() {
            return id;
        }

        public double getPackageMoney() {
            return packageMoney;
        }

        public String getNumber() {
            return number;
        }

        public String getUnit() {
            return unit;
        }
    }
}
