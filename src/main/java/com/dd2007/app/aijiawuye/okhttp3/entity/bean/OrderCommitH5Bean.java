/*
 * Mutable order record of thirty-five String fields covering money amounts, coupon, shop,
 * business, user, house and company identifiers. It is filled either by the 21-argument
 * constructor, which sets a fixed subset, or by the no-argument constructor followed by setters.
 * Most fields have both a getter and a setter, and because it is Serializable with only String
 * fields, the whole object can be passed on as one unit.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * Order values the H5 shop page hands in by position, completed by setters.
 */
public class OrderCommitH5Bean implements Serializable {

    /**
     * payMoney, couponMoney, cashMoney, allMoney and noCouponMoney are plain Strings; the bean
     * stores each as given and keeps no arithmetic link between them, so callers must set them
     * consistently.
     */
    private String payType;
    private String payMoney;
    private String indentNo;
    private String couponId;
    private String title;
    private String couponMoney;
    private String cashBackId;
    private String orderId;
    private String shopId;
    private String moneyType;
    private String businessId;
    /**
     * businessName and shopName are distinct fields, as are businessId, shopId and businessUserId;
     * no setter copies one into another.
     */
    private String businessName;
    private String businessUserId;
    private String couponType;
    private String productId;
    private String jiaofeiOrDingdan;
    private String operatorId;
    private String cashMoney;
    private String shopName;
    private String allMoney;
    private String noCouponMoney;
    private String realPayMoney;
    private String houseId;
    private String userId;
    private String maidan;
    private String shopPhone;
    private String shopPicture;
    private String propertyId;
    private String contractNo;
    private String payMethod;
    private String identity;
    private String userName;
    private String userPhone;
    private String fCompanyId;
    private String qCompanyId;

    /**
     * All 21 parameters are Strings bound by position, and their order differs from the field
     * order above (payType, businessId, businessName, payMoney, userId and so on), so a swapped
     * argument compiles and lands in the wrong field. Fields not named here, such as indentNo,
     * title, moneyType, couponType, operatorId, realPayMoney, identity and the two company ids,
     * stay null until their setters run.
     */
    public OrderCommitH5Bean(String payType, String businessId, String businessName, String payMoney, String userId, String userName, String userPhone, String shopName, String shopPhone, String shopPicture, String cashMoney, String orderId, String couponId, String couponMoney, String shopId, String propertyId, String houseId, String productId, String allMoney, String noCouponMoney, String payMethod) {
        this.payType = payType;
        this.businessId = businessId;
        this.businessName = businessName;
        this.payMoney = payMoney;
        this.userId = userId;
        this.userName = userName;
        this.userPhone = userPhone;
        this.shopName = shopName;
        this.shopPhone = shopPhone;
        this.shopPicture = shopPicture;
        this.cashMoney = cashMoney;
        this.orderId = orderId;
        this.couponId = couponId;
        this.couponMoney = couponMoney;
        this.shopId = shopId;
        this.propertyId = propertyId;
        this.houseId = houseId;
        this.productId = productId;
        this.allMoney = allMoney;
        this.noCouponMoney = noCouponMoney;
        this.payMethod = payMethod;
    }

    /**
     * Leaves every field null for setter-by-setter filling; productId and cashMoney have no
     * setter, so on this path they stay null.
     */
    public OrderCommitH5Bean() {
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * indentNo is set only by setIndentNo; the constructor fills orderId instead and leaves this
     * null.
     */
    public String getIndentNo() {
        return indentNo;
    }

    public void setIndentNo(String indentNo) {
        this.indentNo = indentNo;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCashBackId() {
        return cashBackId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMoneyType() {
        return moneyType;
    }

    /**
     * Stored as given, with no check against any set of allowed values; moneyType is not among the
     * constructor's arguments.
     */
    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getProductId() {
        return productId;
    }

    public String getJiaofeiOrDingdan() {
        return jiaofeiOrDingdan;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * operatorId is another field the constructor skips, so callers that need it must call this
     * setter after construction.
     */
    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getCashMoney() {
        return cashMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getNoCouponMoney() {
        return noCouponMoney;
    }

    public void setNoCouponMoney(String noCouponMoney) {
        this.noCouponMoney = noCouponMoney;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }

    /**
     * realPayMoney is never computed from allMoney, couponMoney or noCouponMoney; whatever String
     * is passed here is what getRealPayMoney later returns.
     */
    public void setRealPayMoney(String realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMaidan() {
        return maidan;
    }

    public void setMaidan(String maidan) {
        this.maidan = maidan;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * payMethod and payType are two separate fields, both set by the constructor and each by its
     * own setter, so changing one leaves the other as it was.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * The lower-case f after get keeps the accessor's JavaBeans property name equal to the field,
     * fCompanyId; a getter named getFCompanyId would be introspected as FCompanyId.
     */
    public String getfCompanyId() {
        return fCompanyId;
    }

    public void setfCompanyId(String fCompanyId) {
        this.fCompanyId = fCompanyId;
    }

    /**
     * Same naming pattern as the f accessors, for qCompanyId; both company ids are left null by
     * the constructor.
     */
    public String getqCompanyId() {
        return qCompanyId;
    }

    public void setqCompanyId(String qCompanyId) {
        this.qCompanyId = qCompanyId;
    }
}
