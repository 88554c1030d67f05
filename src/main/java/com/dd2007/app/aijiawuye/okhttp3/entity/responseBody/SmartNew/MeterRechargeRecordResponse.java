/*
 * Models a page of recharge records: data wraps a list of DataListBean entries and a sumMoney
 * string, each entry may hold a list of CyclesBean periods, and parms carries the page index and
 * count. Every field is read through a getter, and nothing in these classes writes them.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MeterRechargeRecordResponse extends BaseResponse {

    private DataBean data;
    private ParmsBean parms;

    public DataBean getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class DataBean {

        /**
         * Qualified as DataBean.DataListBean; the nested class is static, so entries need no
         * enclosing DataBean instance.
         */
        private List<DataBean.DataListBean> dataList;
        private String sumMoney;

        public List<DataBean.DataListBean> getDataList() {
            return dataList;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        /**
         * Serializable along with CyclesBean, so an entry and its cycles can be written out
         * together as long as the list object is serializable too; the outer DataBean and
         * ParmsBean are not Serializable.
         */
        public static class DataListBean implements Serializable {

            private String money;
            private String meterNo;
            private String createTime;
            private int type;
            private List<DataBean.DataListBean.CyclesBean> cycles;
            private String tradingNo;
            private int payScence;
            private String payTypeName;
            private String payPeople;
            /**
             * An entry carries both money and trueMoney as strings, and each cycle has its own
             * trueMoney; nothing here links these values, so any total must be computed by the
             * caller after parsing.
             */
            private String trueMoney;

            public String getMoney() {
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

            public String getTrueMoney() {
                return trueMoney;
            }

            public static class CyclesBean implements Serializable {

                private String trueMoney;
                private String startTime;
                private String endTime;

                public String getTrueMoney() {
                    return trueMoney;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }
            }
        }
    }

    public static class ParmsBean {

        private int pageCount;
        private int pageIndex;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}
