/*
 * The outer class has no fields of its own and only encloses DataBean, which carries one coupon's
 * details as fifteen read-only Strings, among them shop, title, start and stop times and several
 * amounts.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class MyCouponBean {

    public static class DataBean {

        private String couponType;
        private String shopId;
        /**
         * num and every amount here are Strings, so any comparison or arithmetic needs parsing
         * first, and an absent value arrives as null, not zero.
         */
        private String num;
        private String startTime;
        private String stopTime;
        private String minMoney;
        private String shopName;
        private String title;
        private String money;
        private String coupenUsed;
        /**
         * minimumMoney is kept apart from minMoney above, each with its own getter; the class
         * neither copies nor checks one against the other.
         */
        private String minimumMoney;
        private String discountMoney;
        private String yysName;
        /**
         * couponTitle and title are likewise separate fields with no link between them.
         */
        private String couponTitle;
        private String useSign;

        public String getCouponType() {
            return couponType;
        }

        public String getShopId() {
            return shopId;
        }

        public String getNum() {
            return num;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getMinMoney() {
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

        public String getCoupenUsed() {
            return coupenUsed;
        }

        public String getMinimumMoney() {
            return minimumMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public String getYysName() {
            return yysName;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public String getUseSign() {
            return useSign;
        }
    }
}
