/*
 * Models a page of water usage: data is a DataBeanX with summed amount and dosage strings plus a
 * list of per-period rows, and parms gives the page index and count. Every row value is a String,
 * including the dates, the price and the meter ids.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MeterWaterEmployResponse extends BaseResponse {

    private ParmsBean parms;
    /**
     * The payload class is DataBeanX and its rows are DataBeanX.DataBean, so getData().getData()
     * returns the row list.
     */
    private DataBeanX data;

    public ParmsBean getParms() {
        return parms;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * The totals arrive as ready strings; nothing here computes them from the rows.
         */
        private String sumAmount;
        private String sumDosage;
        private List<DataBeanX.DataBean> data;

        public String getSumAmount() {
            return sumAmount;
        }

        public String getSumDosage() {
            return sumDosage;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        /**
         * Serializable, and every field is a String, so a whole row can be written out; setType is
         * its one setter, so type is the only field callers can overwrite.
         */
        public static class DataBean implements Serializable {

            private String type;
            private String startDate;
            private String endDate;
            private String useMoney;
            private String useDosage;
            private String amountReceivable;
            private String thisyl;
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

            public String getEndDate() {
                return endDate;
            }

            public String getUseMoney() {
                return useMoney;
            }

            public String getUseDosage() {
                return useDosage;
            }

            public String getAmountReceivable() {
                return amountReceivable;
            }

            public String getThisyl() {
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
