/*
 * The outer class has no members; its nested DataBean carries six strings, phone, propertyId,
 * wyUrl, houseId, wyCompanyId and sign, read through getters only.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class AddMemberEWMsResponse {

    public static class DataBean {

        private String phone;
        private String propertyId;
        private String wyUrl;
        private String houseId;
        private String wyCompanyId;
        /**
         * Stored as received; nothing in this class checks it against the other fields.
         */
        private String sign;

        public String getPhone() {
            return phone;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getWyUrl() {
            return wyUrl;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getWyCompanyId() {
            return wyCompanyId;
        }

        public String getSign() {
            return sign;
        }
    }
}
