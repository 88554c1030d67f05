package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class MyCouponBean {

    public static class DataBean {

        private QQ925 couponType;
        private String shopId;
        private QQ927 num;
        private QQ928 startTime;
        private QQ929 stopTime;
        private QQ930 minMoney;
        private String shopName;
        private String title;
        private String money;
        private QQ934 coupenUsed;
        private QQ935 minimumMoney;
        private QQ936 discountMoney;
        private String yysName;
        private String couponTitle;
        private QQ939 useSign;

        public QQ925 getCouponType() {
            return couponType;
        }

        public String getShopId() {
            return shopId;
        }

        public QQ927 getNum() {
            return num;
        }

        public QQ928 getStartTime() {
            return startTime;
        }

        public QQ929 getStopTime() {
            return stopTime;
        }

        public QQ930 getMinMoney() {
            return minMoney;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public QQ934 getCoupenUsed() {
            return coupenUsed;
        }

        public QQ935 getMinimumMoney() {
            return minimumMoney;
        }

        public QQ936 getDiscountMoney() {
            return discountMoney;
        }

        public String getYysName() {
            return yysName;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public QQ939 getUseSign() {
            return useSign;
        }
    }
    public static class QQ925 {}
    public static class QQ927 {}
    public static class QQ928 {}
    public static class QQ929 {}
    public static class QQ930 {}
    public static class QQ934 {}
    public static class QQ935 {}
    public static class QQ936 {}
    public static class QQ939 {}
}
