package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class AddMemberEWMsResponse {

    public static class DataBean {

        private String phone;
        private String propertyId;
        private String wyUrl;
        private QQ912 houseId;
        private QQ913 wyCompanyId;
        private QQ914 sign;

        public String getPhone() {
            return phone;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getWyUrl() {
            return wyUrl;
        }

        public QQ912 getHouseId() {
            return houseId;
        }

        public QQ913 getWyCompanyId() {
            return wyCompanyId;
        }

        public QQ914 getSign() {
            return sign;
        }
    }
    public static class QQ912 {}
    public static class QQ913 {}
    public static class QQ914 {}
}
