package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class CosStoreInfoResponse {

    private boolean state;
    private DataBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String serviceMobile;
        private String shopName;
        private QQ1028 shopLogo;
        private String longitude;
        private String shopAddress;
        private String shopIntroduce;
        private int businessWeek;
        private int businessHours;

        public String getServiceMobile() {
            return serviceMobile;
        }

        public String getShopName() {
            return shopName;
        }

        public QQ1028 getShopLogo() {
            return shopLogo;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public int getBusinessWeek() {
            return businessWeek;
        }

        public int getBusinessHours() {
            return businessHours;
        }
    }
    public static class QQ1028 {}
}
