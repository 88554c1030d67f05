/*
 * Models a water recharge response: a DataBeanX holding a description string, a summed amount as a
 * double and a list of bills, each with an id, an amount, a date range and a choose flag.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class MeterWaterRechargeResponse extends BaseResponse {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String goodsDestial;
        /**
         * Held as a double, so it is 0.0 when unset, and adding bill wsAmount values back up can
         * carry floating-point rounding error.
         */
        private double sumWsAmount;
        private List<DataBeanX.DataBean> data;

        public String getGoodsDestial() {
            return goodsDestial;
        }

        public double getSumWsAmount() {
            return sumWsAmount;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private boolean choose;
            private String billId;
            private double wsAmount;
            private String startDate;
            private String endDate;

            public boolean isChoose() {
                return choose;
            }

            /**
             * choose is the only mutable field of a bill; it starts false and changes only when a
             * caller sets it.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getBillId() {
                return billId;
            }

            public double getWsAmount() {
                return wsAmount;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }
        }
    }
}
