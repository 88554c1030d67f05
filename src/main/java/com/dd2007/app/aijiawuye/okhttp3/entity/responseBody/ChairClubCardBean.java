/*
 * Wraps a single DataBean of three string identifiers on top of BaseResponse, exposing only
 * getters. data is null when nothing was filled in, so check it before reading operatorId, houseId
 * or cardNo.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class ChairClubCardBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String operatorId;
        private String houseId;
        private String cardNo;

        public String getOperatorId() {
            return operatorId;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getCardNo() {
            return cardNo;
        }
    }
}
