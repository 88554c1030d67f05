package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterWaterEmployResponse {

    private ParmsBean parms;
    private DataBeanX data;
    private boolean state;

    public ParmsBean getParms() {
        return parms;
    }

    public DataBeanX getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public static class DataBeanX {

        private QQ786 sumAmount;
        private QQ787 sumDosage;
        private List<DataBeanX.DataBean> data;

        public QQ786 getSumAmount() {
            return sumAmount;
        }

        public QQ787 getSumDosage() {
            return sumDosage;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String type;
            private String startDate;
            private QQ1203 endDate;
            private QQ1204 useMoney;
            private QQ1205 useDosage;
            private QQ1206 amountReceivable;
            private QQ1207 thisyl;
            private String meterId;
            private String meterNo;
            private String price;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStartDate() {
                return startDate;
            }

            public QQ1203 getEndDate() {
                return endDate;
            }

            public QQ1204 getUseMoney() {
                return useMoney;
            }

            public QQ1205 getUseDosage() {
                return useDosage;
            }

            public QQ1206 getAmountReceivable() {
                return amountReceivable;
            }

            public QQ1207 getThisyl() {
                return thisyl;
            }

            public String getMeterId() {
                return meterId;
            }

            public String getMeterNo() {
                return meterNo;
            }

            public String getPrice() {
                return price;
            }
        }
    }

    public static class ParmsBean {

        private QQ789 pageCount;
        private QQ790 pageIndex;

        public QQ789 getPageCount() {
            return pageCount;
        }

        public QQ790 getPageIndex() {
            return pageIndex;
        }
    }
    public static class QQ786 {}
    public static class QQ787 {}
    public static class QQ789 {}
    public static class QQ790 {}
    public static class QQ1203 {}
    public static class QQ1204 {}
    public static class QQ1205 {}
    public static class QQ1206 {}
    public static class QQ1207 {}
}
