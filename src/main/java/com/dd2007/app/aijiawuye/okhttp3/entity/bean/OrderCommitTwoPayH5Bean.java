package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class OrderCommitTwoPayH5Bean {

    private String payMoney;
    private String orderId;
    private String shopId;
    private String businessName;
    private String businessId;
    private String productId;
    private QQ100 moneyType;
    private QQ101 operatorId;
    private String payType;
    private String businessUserId;
    private String indentNo;
    private QQ105 couponId;
    private QQ106 title;
    private QQ107 couponMoney;
    private QQ108 couponType;
    private QQ109 viceId;
    private QQ110 jiaofeiOrDingdan;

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

    public QQ100 getMoneyType() {
        return moneyType;
    }

    public QQ101 getOperatorId() {
        return operatorId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public String getIndentNo() {
        return indentNo;
    }

    public QQ105 getCouponId() {
        return couponId;
    }

    public QQ106 getTitle() {
        return title;
    }

    public QQ107 getCouponMoney() {
        return couponMoney;
    }

    public QQ108 getCouponType() {
        return couponType;
    }

    public QQ109 getViceId() {
        return viceId;
    }

    public QQ110 getJiaofeiOrDingdan() {
        return jiaofeiOrDingdan;
    }
    public static class QQ100 {}
    public static class QQ101 {}
    public static class QQ105 {}
    public static class QQ106 {}
    public static class QQ107 {}
    public static class QQ108 {}
    public static class QQ109 {}
    public static class QQ110 {}
}
