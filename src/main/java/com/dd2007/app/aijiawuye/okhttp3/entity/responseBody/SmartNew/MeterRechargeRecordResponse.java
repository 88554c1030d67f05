package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterRechargeRecordResponse {

    private boolean state;
    private DataBean data;
    private ParmsBean parms;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class DataBean {

        private List<DataBean.DataListBean> dataList;
        private QQ801 sumMoney;

        public List<DataBean.DataListBean> getDataList() {
            return dataList;
        }

        public QQ801 getSumMoney() {
            return sumMoney;
        }

        public static class DataListBean {

            private QQ1220 money;
            private String meterNo;
            private String createTime;
            private int type;
            private List<DataBean.DataListBean.CyclesBean> cycles;
            private String tradingNo;
            private int payScence;
            private String payTypeName;
            private String payPeople;
            private QQ1229 trueMoney;

            public QQ1220 getMoney() {
                return money;
            }

            public String getMeterNo() {
                return meterNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getType() {
                return type;
            }

            public List<DataBean.DataListBean.CyclesBean> getCycles() {
                return cycles;
            }

            public String getTradingNo() {
                return tradingNo;
            }

            public int getPayScence() {
                return payScence;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public String getPayPeople() {
                return payPeople;
            }

            public QQ1229 getTrueMoney() {
                return trueMoney;
            }

            public static class CyclesBean {

                private QQ1343 trueMoney;
                private QQ1344 startTime;
                private QQ1345 endTime;

                public QQ1343 getTrueMoney() {
                    return trueMoney;
                }

                public QQ1344 getStartTime() {
                    return startTime;
                }

                public QQ1345 getEndTime() {
                    return endTime;
                }
            }
        }
    }

    public static class ParmsBean {

        private QQ802 pageCount;
        private QQ803 pageIndex;

        public QQ802 getPageCount() {
            return pageCount;
        }

        public QQ803 getPageIndex() {
            return pageIndex;
        }
    }
    public static class QQ801 {}
    public static class QQ802 {}
    public static class QQ803 {}
    public static class QQ1220 {}
    public static class QQ1229 {}
    public static class QQ1343 {}
    public static class QQ1344 {}
    public static class QQ1345 {}
}
