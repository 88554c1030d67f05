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
        private QQ923 cashBackMoney;
        private String createTime;

        public String getIndentNo() {
            return indentNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public QQ923 getCashBackMoney() {
            return cashBackMoney;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    public static class ParmsBean {

        private QQ920 pageCount;

        public QQ920 getPageCount() {
            return pageCount;
        }
    }
    public static class QQ923 {}
    public static class QQ920 {}
}
