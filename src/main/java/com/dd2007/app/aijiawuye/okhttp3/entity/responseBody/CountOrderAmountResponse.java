package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;

import java.util.List;

public class CountOrderAmountResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CosOrderShopBean> shopList;
        private QQ1011 recordFreight;
        private QQ1012 recordDiscountPrice;
        private QQ1013 recordItemTotal;
        private QQ1014 exchangeIntegral;
        private QQ1015 recordPayPrice;

        public List<CosOrderShopBean> getShopList() {
            return shopList;
        }

        public QQ1011 getRecordFreight() {
            return recordFreight;
        }

        public QQ1012 getRecordDiscountPrice() {
            return recordDiscountPrice;
        }

        public QQ1013 getRecordItemTotal() {
            return recordItemTotal;
        }

        public QQ1014 getExchangeIntegral() {
            return exchangeIntegral;
        }

        public QQ1015 getRecordPayPrice() {
            return recordPayPrice;
        }
    }
    public static class QQ1011 {}
    public static class QQ1012 {}
    public static class QQ1013 {}
    public static class QQ1014 {}
    public static class QQ1015 {}
}
