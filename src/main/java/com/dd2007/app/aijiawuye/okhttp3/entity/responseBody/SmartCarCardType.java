/*
 * Response listing card types, each DataBean with an id, cardTypeName, explains and price. price
 * is a string here, unlike SmartCarCardDetail.DataBean where it is an int, so callers parse it
 * before arithmetic.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class SmartCarCardType extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String cardTypeName;
        private String price;
        private String explains;

        public String getId() {
            return id;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getPrice() {
            return price;
        }

        public String getExplains() {
            return explains;
        }
    }
}
