/*
 * The outer class has no fields and only scopes DataBean, which carries four string values read
 * through getters and assigned nowhere in this code.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class MyLocksResponse {

    public static class DataBean {

        private String macAddress;
        private String lockType;
        private String deviceAddress;
        private String devicePassword;

        public String getMacAddress() {
            return macAddress;
        }

        public String getLockType() {
            return lockType;
        }

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public String getDevicePassword() {
            return devicePassword;
        }
    }
}
