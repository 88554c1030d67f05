/*
 * Carries an amount summary: CosOrderShopBean shop entries plus freight, discount, item total,
 * integral and pay price strings. It has the same amount fields as CosOrderInfoResponse.DataBean,
 * but its shop list holds CosOrderShopBean rather than CosOrderInfoBean, and it does not extend
 * BaseResponse.
 */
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
        /**
         * Amounts arrive as strings and are returned as-is; nothing here totals them, so a caller
         * needing numbers must parse each one.
         */
        private String recordFreight;
        private String recordDiscountPrice;
        private String recordItemTotal;
        private String exchangeIntegral;
        private String recordPayPrice;

        public List<CosOrderShopBean> getShopList() {
            return shopList;
        }

        public String getRecordFreight() {
            return recordFreight;
        }

        public String getRecordDiscountPrice() {
            return recordDiscountPrice;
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
    }
}
