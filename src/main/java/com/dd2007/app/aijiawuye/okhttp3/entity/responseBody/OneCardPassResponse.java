package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class OneCardPassResponse {

    private boolean state;
    private List<DataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String chargeBalance;
        private String cardNo;
        private int disableState;
        private String houseId;
        private String companyId;

        public String getChargeBalance() {
            return chargeBalance;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getDisableState() {
            return disableState;
        }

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
