/*
 * Models a recharge response: data is the top-level DataBean, which holds two strings and a list
 * of options whose class is nested inside DataBeanX.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class MeterEleRechargeResponse extends BaseResponse {

    /**
     * The simple name DataBean here resolves to the top-level nested DataBean below, not to
     * DataBeanX.DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBeanX {

        public static class DataBean {

            private boolean choose;
            private int actualMoney;
            private int money;

            public boolean isChoose() {
                return choose;
            }

            /**
             * setChoose is the only setter on an option, so choose is the one field callers can
             * change after the object is built.
             */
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
        private String balance;
        private List<DataBeanX.DataBean> data;

        public String getGoodsDestial() {
            return goodsDestial;
        }

        public String getBalance() {
            return balance;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }
    }
}
