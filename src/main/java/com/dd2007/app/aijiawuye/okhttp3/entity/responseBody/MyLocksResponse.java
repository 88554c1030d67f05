package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class MyLocksResponse {

    public static class DataBean {

        private String macAddress;
        private QQ1150 lockType;
        private String deviceAddress;
        private String devicePassword;

        public String getMacAddress() {
            return macAddress;
        }

        public QQ1150 getLockType() {
            return lockType;
        }

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public String getDevicePassword() {
            return devicePassword;
        }
    }
    public static class QQ1150 {}
}
