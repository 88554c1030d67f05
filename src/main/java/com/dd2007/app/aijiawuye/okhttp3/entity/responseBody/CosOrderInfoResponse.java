/*
 * Carries one order summary: a list of CosOrderInfoBean shop entries plus freight, item total,
 * integral, pay price and discount strings. It does not extend BaseResponse. With getters only,
 * every field stays null unless filled from outside.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;

import java.util.List;

public class CosOrderInfoResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when absent, so iterate only after a null check.
         */
        private List<CosOrderInfoBean> shopList;
        /**
         * The five amounts are independent strings; this class neither computes nor checks any of
         * them from the others.
         */
        private String recordFreight;
        private String recordItemTotal;
        private String exchangeIntegral;
        private String recordPayPrice;
        private String recordDiscountPrice;

        public List<CosOrderInfoBean> getShopList() {
            return shopList;
        }

        public String getRecordFreight() {
            return recordFreight;
        }

        public String getRecordItemTotal() {
            return recordItemTotal;
        }

        public String getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getRecordPayPrice() {
            return recordPayPrice;
        }

        public String getRecordDiscountPrice() {
            return recordDiscountPrice;
        }
    }
}
