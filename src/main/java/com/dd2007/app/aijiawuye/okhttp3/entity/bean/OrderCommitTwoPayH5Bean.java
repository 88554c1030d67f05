/*
 * Holds seventeen String fields for a payment, filled by its only constructor; every field has a
 * getter, and payType is the one field that can be changed afterwards.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

/**
 * Second-payment values the H5 shop page hands in by position.
 */
public class OrderCommitTwoPayH5Bean {

    private String payMoney;
    private String orderId;
    private String shopId;
    private String businessName;
    private String businessId;
    private String productId;
    private String moneyType;
    private String operatorId;
    private String payType;
    private String businessUserId;
    private String indentNo;
    private String couponId;
    private String title;
    private String couponMoney;
    private String couponType;
    private String viceId;
    private String jiaofeiOrDingdan;

    /**
     * The 19 String parameters bind by position, starting with orderId, userId, payMoney and
     * payType, whereas OrderCommitH5Bean's constructor starts with payType. A call copied from one
     * bean to the other therefore compiles yet puts values in the wrong fields.
     */
    public OrderCommitTwoPayH5Bean(String orderId, String userId, String payMoney, String payType, String shopId, String businessId, String businessName, String businessUserId, String moneyType, String operatorId, String maidan, String indentNo, String couponId, String title, String couponMoney, String couponType, String shopName, String shopPhone, String shopPicture) {
        this.orderId = orderId;
        this.payMoney = payMoney;
        this.payType = payType;
        this.shopId = shopId;
        this.businessId = businessId;
        this.businessName = businessName;
        this.businessUserId = businessUserId;
        this.moneyType = moneyType;
        this.operatorId = operatorId;
        this.indentNo = indentNo;
        this.couponId = couponId;
        // couponId, title, couponMoney and couponType come in as four separate arguments, with no
        // check that they describe the same coupon.
        this.title = title;
        this.couponMoney = couponMoney;
        this.couponType = couponType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getProductId() {
        return productId;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * The only mutator, so payType can be switched while orderId, payMoney and the coupon fields
     * stay as constructed.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public String getIndentNo() {
        return indentNo;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getTitle() {
        return title;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getViceId() {
        return viceId;
    }

    public String getJiaofeiOrDingdan() {
        return jiaofeiOrDingdan;
    }
}
