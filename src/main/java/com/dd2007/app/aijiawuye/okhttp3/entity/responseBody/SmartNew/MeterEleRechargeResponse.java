package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterEleRechargeResponse {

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

    public static class DataBeanX {

        public static class DataBean {

            private boolean choose;
            private int actualMoney;
            private int money;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getActualMoney() {
                return actualMoney;
            }

            public int getMoney() {
                return money;
            }
        }
    }

    public static class DataBean {

        private String goodsDestial;
        private QQ1211 balance;
        private List<DataBeanX.DataBean> data;

        public String getGoodsDestial() {
            return goodsDestial;
        }

        public QQ1211 getBalance() {
            return balance;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }
    }
    public static class QQ1211 {}
}
