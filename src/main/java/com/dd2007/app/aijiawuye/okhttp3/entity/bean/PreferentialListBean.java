package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class PreferentialListBean {

    private String id;
    private String couponId;
    private String preferentialContent;
    private QQ305 preferentialType;
    private String shopId;
    private QQ308 couponEffective;
    private QQ309 ceDateNum;
    private QQ310 startDate;
    private QQ311 endDate;
    private QQ312 minimumAmount;
    private String preferentialAmount;
    private String shopName;
    private int stateX;

    public String getId() {
        return id;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public QQ305 getPreferentialType() {
        return preferentialType;
    }

    public String getShopId() {
        return shopId;
    }

    public QQ308 getCouponEffective() {
        return couponEffective;
    }

    public QQ309 getCeDateNum() {
        return ceDateNum;
    }

    public QQ310 getStartDate() {
        return startDate;
    }

    public QQ311 getEndDate() {
        return endDate;
    }

    public QQ312 getMinimumAmount() {
        return minimumAmount;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStateX() {
        return stateX;
    }
    public static class QQ305 {}
    public static class QQ308 {}
    public static class QQ309 {}
    public static class QQ310 {}
    public static class QQ311 {}
    public static class QQ312 {}
}
