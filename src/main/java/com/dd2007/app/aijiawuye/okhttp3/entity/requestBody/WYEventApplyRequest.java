/*
 * Mutable request body for an application: totalspecinum and totalmoney, a speciId with its price
 * and count, customer name and ID card number, an hdId, a property id, and baoomingren_name and
 * baomingren_phone, all strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

public class WYEventApplyRequest {

    /**
     * Totals are stored exactly as given and this class does no arithmetic, so totalmoney is not
     * recomputed when speciprice or specinum change.
     */
    private String totalspecinum;
    private String totalmoney;
    /**
     * speciId, speciprice and specinum are single strings rather than a list, so one request holds
     * exactly one such entry.
     */
    private String speciId;
    private String speciprice;
    private String specinum;
    private String customerName;
    private String customerIDCardNo;
    private String hdId;
    private String propertyId;
    /**
     * Accessors mirror the field names exactly, getBaoomingren_name and setBaoomingren_name here
     * and getBaomingren_phone and setBaomingren_phone below, so any lookup by name must match each
     * spelling.
     */
    private String baoomingren_name;
    private String baomingren_phone;

    public String getTotalspecinum() {
        return totalspecinum;
    }

    public void setTotalspecinum(String totalspecinum) {
        this.totalspecinum = totalspecinum;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getSpeciId() {
        return speciId;
    }

    public void setSpeciId(String speciId) {
        this.speciId = speciId;
    }

    public String getSpeciprice() {
        return speciprice;
    }

    public void setSpeciprice(String speciprice) {
        this.speciprice = speciprice;
    }

    public String getSpecinum() {
        return specinum;
    }

    public void setSpecinum(String specinum) {
        this.specinum = specinum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerIDCardNo() {
        return customerIDCardNo;
    }

    public void setCustomerIDCardNo(String customerIDCardNo) {
        this.customerIDCardNo = customerIDCardNo;
    }

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getBaoomingren_name() {
        return baoomingren_name;
    }

    public void setBaoomingren_name(String baoomingren_name) {
        this.baoomingren_name = baoomingren_name;
    }

    public String getBaomingren_phone() {
        return baomingren_phone;
    }

    public void setBaomingren_phone(String baomingren_phone) {
        this.baomingren_phone = baomingren_phone;
    }
}
