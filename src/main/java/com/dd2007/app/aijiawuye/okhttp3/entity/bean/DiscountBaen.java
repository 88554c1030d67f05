/*
 * Response wrapper for a list of discounts, or coupons, returned by the server. Beside the payload
 * it carries a status message, a boolean state, an int code and a time string, all stored as
 * received. The payload list holds PreferentialListBean entries. The nested DataBean mirrors the
 * sample coupon fields in its Javadoc, but no field of the outer class uses it. Nothing is checked
 * or converted: every getter returns what was set, and a field never set stays null, 0 or false.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class DiscountBaen {

    /**
     * msg : success
     * state : true
     * code : 200
     * time : 20180909143359
     * data : [{"preferentialState":1,"publicDisplay":1,"preferentialType":1,"preferentialName":"满减券50","id":"99b66380a84249ddaf5acdb50a1d3d54","startDate":"2018-09-01 00:00:00","endDate":"2018-09-30 00:00:00","shopId":"a1be3c35264740ebbfd45429956f0924","stock":90,"minimumAmount":200,"preferentialAmount":"50.00","spuIds":"[{\"spuId\":\"522da956b22246ed84b145102b8625f9\",\"spuSpec\":\"e01771cbfb5e4c69a2be54c390fc85d2\"},{\"spuId\":\"2b20f85c238246ffb76b4b62a1601445\",\"spuSpec\":\"\"},{\"spuId\":\"\",\"spuSpec\":\"\"}]","publicreceiveNum":1,"userreceiveNum":10,"preferentialContent":"满减券满200元减50元","limitPerPerson":1,"couponEffective":0,"ceDateNum":9}]
     */

    private String msg;
    /**
     * A success flag kept apart from code; the class does not tie the two together, so callers may
     * need to check both.
     */
    private boolean state;
    /**
     * An int with default 0 when the response had no code.
     */
    private int code;
    /**
     * Kept as the raw string the server sent; nothing here parses it.
     */
    private String time;
    /**
     * Null if the response had no data array. An empty array gives an empty list, so callers
     * should handle both cases.
     */
    private List<PreferentialListBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PreferentialListBean> getData() {
        return data;
    }

    public void setData(List<PreferentialListBean> data) {
        this.data = data;
    }

    /**
     * Standalone bean for one coupon, with one plain getter and setter pair per field. No field of
     * DiscountBaen refers to it, so data entries are never built as this type through this class.
     */
    public static class DataBean {
        /**
         * preferentialState : 1
         * publicDisplay : 1
         * preferentialType : 1
         * preferentialName : 满减券50
         * id : 99b66380a84249ddaf5acdb50a1d3d54
         * startDate : 2018-09-01 00:00:00
         * endDate : 2018-09-30 00:00:00
         * shopId : a1be3c35264740ebbfd45429956f0924
         * stock : 90
         * minimumAmount : 200
         * preferentialAmount : 50.00
         * spuIds : [{"spuId":"522da956b22246ed84b145102b8625f9","spuSpec":"e01771cbfb5e4c69a2be54c390fc85d2"},{"spuId":"2b20f85c238246ffb76b4b62a1601445","spuSpec":""},{"spuId":"","spuSpec":""}]
         * publicreceiveNum : 1
         * userreceiveNum : 10
         * preferentialContent : 满减券满200元减50元
         * limitPerPerson : 1
         * couponEffective : 0
         * ceDateNum : 9
         */

        private int preferentialState;
        private int publicDisplay;
        private int preferentialType;
        private String preferentialName;
        private String id;
        private String startDate;
        private String endDate;
        private String shopId;
        private String shopName;
        /**
         * An int, so a missing value reads as 0 and looks the same as an empty stock.
         */
        private int stock;
        /**
         * Kept as a string even though the sample shows a bare number, so it must be parsed before
         * any comparison with an order total.
         */
        private String minimumAmount;
        /**
         * A string amount such as the sample's 50.00; parse it before any arithmetic.
         */
        private String preferentialAmount;
        /**
         * A JSON array carried as text inside a string, not parsed here. The sample has three
         * entries, one with both ids empty, so a consumer must parse it and may need to skip blank
         * entries.
         */
        private String spuIds;
        private String preferentialContent;
        /**
         * Kept apart from id, with its own getter and setter; the class never links the two
         * values.
         */
        private String couponId;
        private int limitPerPerson;
        /**
         * Numeric ints with default 0 when absent; the sample shows couponEffective 0 and
         * limitPerPerson 1.
         */
        private int couponEffective;
        /**
         * An int with default 0 when absent; the sample shows 9.
         */
        private int ceDateNum;


        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getSpuIds() {
            return spuIds;
        }

        public void setSpuIds(String spuIds) {
            this.spuIds = spuIds;
        }

        public int getPreferentialState() {
            return preferentialState;
        }

        public void setPreferentialState(int preferentialState) {
            this.preferentialState = preferentialState;
        }

        public String getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(String preferentialAmount) {
            this.preferentialAmount = preferentialAmount;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getPreferentialType() {
            return preferentialType;
        }

        public void setPreferentialType(int preferentialType) {
            this.preferentialType = preferentialType;
        }

        public int getPublicDisplay() {
            return publicDisplay;
        }

        public void setPublicDisplay(int publicDisplay) {
            this.publicDisplay = publicDisplay;
        }

        public String getMinimumAmount() {
            return minimumAmount;
        }

        public void setMinimumAmount(String minimumAmount) {
            this.minimumAmount = minimumAmount;
        }

        public int getLimitPerPerson() {
            return limitPerPerson;
        }

        public void setLimitPerPerson(int limitPerPerson) {
            this.limitPerPerson = limitPerPerson;
        }

        public String getPreferentialName() {
            return preferentialName;
        }

        public void setPreferentialName(String preferentialName) {
            this.preferentialName = preferentialName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getCeDateNum() {
            return ceDateNum;
        }

        public void setCeDateNum(int ceDateNum) {
            this.ceDateNum = ceDateNum;
        }

        public String getPreferentialContent() {
            return preferentialContent;
        }

        public void setPreferentialContent(String preferentialContent) {
            this.preferentialContent = preferentialContent;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getCouponEffective() {
            return couponEffective;
        }

        public void setCouponEffective(int couponEffective) {
            this.couponEffective = couponEffective;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
