/*
 * Response whose data carries a cardId, an int type and a billId. type reads 0 when the input
 * omits it, and the two ids read null.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class SmartCarApplyInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cardId;
        private int type;
        private String billId;

        public String getCardId() {
            return cardId;
        }

        public int getType() {
            return type;
        }

        public String getBillId() {
            return billId;
        }
    }
}
