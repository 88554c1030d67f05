package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterWaterRechargeResponse {

    private boolean state;
    private DataBeanX data;

    public boolean isState() {
        return state;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String goodsDestial;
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
            private QQ1213 billId;
            private double wsAmount;
            private QQ1215 startDate;
            private QQ1216 endDate;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public QQ1213 getBillId() {
                return billId;
            }

            public double getWsAmount() {
                return wsAmount;
            }

            public QQ1215 getStartDate() {
                return startDate;
            }

            public QQ1216 getEndDate() {
                return endDate;
            }
        }
    }
    public static class QQ1213 {}
    public static class QQ1215 {}
    public static class QQ1216 {}
}
