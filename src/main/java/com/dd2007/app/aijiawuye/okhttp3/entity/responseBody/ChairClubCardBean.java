package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class ChairClubCardBean {

    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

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
