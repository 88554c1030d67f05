/*
 * Paged list of DataBean rows (indentNo, customerName, cashBackMoney as a string, createTime),
 * with parms carrying pageCount and pageIndex. Unlike most responses here it does not extend
 * BaseResponse, so it exposes nothing beyond parms and data.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class RecommendDetailsResponse {

    private ParmsBean parms;
    private List<DataBean> data;

    public ParmsBean getParms() {
        return parms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String indentNo;
        private String customerName;
        private String cashBackMoney;
        private String createTime;

        public String getIndentNo() {
            return indentNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCashBackMoney() {
            return cashBackMoney;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * Both values are ints defaulting to 0, so a response without parms values reads as page 0 of
     * 0.
     */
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
