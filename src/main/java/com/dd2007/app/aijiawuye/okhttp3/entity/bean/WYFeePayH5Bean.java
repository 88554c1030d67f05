/*
 * Holds the values for one fee payment, built by one of two constructors that differ in the
 * arguments they take and in the payType string they set. Values are read back only through
 * getters, since no setters exist.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

/**
 * Fee payment values the H5 page hands in by position; the constructor used tells the pay type,
 * which onResume reads back.
 */
public class WYFeePayH5Bean {

    private String payType;
    private String orderId;
    private String kemuMsg;
    private String kemuNames;
    private String ids;
    private String houseId;
    private String wyUrl;
    private String propertyId;
    private String payMoney;
    private String companyPayRecordId;
    private String appId;

    /**
     * Every parameter of both constructors is a String, so Java picks between them purely by
     * argument count, 17 here against 14 below, and adding or dropping one argument at a call site
     * either switches the pay type or fails to compile. This form sets payType to "wxpay" and
     * fills orderId, payMoney, kemuMsg, kemuNames, appId, houseId, propertyId, ids and wyUrl from
     * its arguments.
     */
    public WYFeePayH5Bean(String orderId, String payMoney, String accessVendor, String mchId, String kemuMsg, String kemuNames, String appId, String key, String houseId, String buildId, String propertyId, String ids, String wyUrl, String fxs, String openId, String fxNames, String fxIds) {
        this.payType = "wxpay";
        this.orderId = orderId;
        this.payMoney = payMoney;
        this.kemuMsg = kemuMsg;
        this.kemuNames = kemuNames;
        this.appId = appId;
        this.houseId = houseId;
        this.propertyId = propertyId;
        this.ids = ids;
        this.wyUrl = wyUrl;
    }

    /**
     * The 14-argument form sets payType to "alipay" and fills orderId, payMoney, kemuMsg,
     * kemuNames, houseId, propertyId and ids; appId and wyUrl are not assigned, so they stay null
     * on this path.
     */
    public WYFeePayH5Bean(String orderId, String payMoney, String accessVendor, String mchId, String kemuMsg, String kemuNames, String houseId, String buildId, String propertyId, String ids, String returnUrl, String fxs, String fxNames, String fxIds) {
        this.payType = "alipay";
        this.orderId = orderId;
        this.payMoney = payMoney;
        this.kemuMsg = kemuMsg;
        this.kemuNames = kemuNames;
        this.houseId = houseId;
        this.propertyId = propertyId;
        this.ids = ids;
    }

    public String getPayType() {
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

    public String getAppId() {
        return appId;
    }
}
