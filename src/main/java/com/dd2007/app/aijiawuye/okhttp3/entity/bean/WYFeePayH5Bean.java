package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class WYFeePayH5Bean {

    private QQ382 payType;
    private String orderId;
    private String kemuMsg;
    private String kemuNames;
    private String ids;
    private String houseId;
    private String wyUrl;
    private String propertyId;
    private String payMoney;
    private String companyPayRecordId;
    private QQ392 appId;

    public QQ382 getPayType() {
        return payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getKemuMsg() {
        return kemuMsg;
    }

    public String getKemuNames() {
        return kemuNames;
    }

    public String getIds() {
        return ids;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getWyUrl() {
        return wyUrl;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getCompanyPayRecordId() {
        return companyPayRecordId;
    }

    public QQ392 getAppId() {
        return appId;
    }
    public static class QQ382 {}
    public static class QQ392 {}
}
