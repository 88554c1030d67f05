/*
 * Response listing cards, each a Serializable DataBean with an int type, a cardNo and a cardMoney
 * string, so a single card can be passed through Java serialization apart from the response.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AllChargeCardResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int type;
        private String cardNo;
        /**
         * Money kept as a string; parse it before comparing amounts.
         */
        private String cardMoney;

        public int getType() {
            return type;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardMoney() {
            return cardMoney;
        }
    }
}
