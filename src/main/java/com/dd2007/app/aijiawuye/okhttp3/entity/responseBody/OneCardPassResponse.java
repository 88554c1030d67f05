/*
 * Response whose data is a list of DataBean records, each with a balance, a card number,
 * identifiers and an int disableState. DataBean is Serializable, so a single record can be passed
 * through Java serialization apart from the response.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OneCardPassResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private double chargeBalance;
        private String cardNo;
        private int disableState;
        private String houseId;
        private String companyId;

        public double getChargeBalance() {
            return chargeBalance;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getDisableState() {
            return disableState;
        }

        /**
         * The only setter in the class, so disableState is the one value callers can change after
         * the record is filled.
         */
        public void setDisableState(int disableState) {
            this.disableState = disableState;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getCompanyId() {
            return companyId;
        }
    }
}
