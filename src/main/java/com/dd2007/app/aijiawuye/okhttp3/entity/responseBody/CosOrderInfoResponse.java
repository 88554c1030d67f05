package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;

import java.util.List;

public class CosOrderInfoResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CosOrderInfoBean> shopList;
        private QQ635 recordFreight;
        private QQ636 recordItemTotal;
        private QQ637 exchangeIntegral;
        private QQ638 recordPayPrice;
        private QQ943 recordDiscountPrice;

        public List<CosOrderInfoBean> getShopList() {
            return shopList;
        }

        public QQ635 getRecordFreight() {
            return recordFreight;
        }

        public QQ636 getRecordItemTotal() {
            return recordItemTotal;
        }

        public QQ637 getExchangeIntegral() {
            return exchangeIntegral;
        }

        public QQ638 getRecordPayPrice() {
            return recordPayPrice;
        }

        public QQ943 getRecordDiscountPrice() {
            return recordDiscountPrice;
        }
    }
    public static class QQ635 {}
    public static class QQ636 {}
    public static class QQ637 {}
    public static class QQ638 {}
    public static class QQ943 {}
}
