/*
 * Describes one meter as a flat Serializable record made of identity strings, a boxed type and
 * balance, int state codes, and double usage and money figures; only the first five fields have
 * setters, and the rest are read-only here.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.io.Serializable;

public class MeterDetailBean implements Serializable {

    private String meterId;
    private String propertyId;
    private String meterNo;
    /**
     * Boxed Integer, so it is null when unset; unboxing it into an int, for example in a switch,
     * then throws NullPointerException.
     */
    private Integer meterType;
    /**
     * Boxed Double like meterType, so it is null when unset, while the primitive fields below fall
     * back to 0 or 0.0.
     */
    private Double deviceBalance;
    private int deviceMargin;
    private int useState;
    private int meterStatus;
    /**
     * Kept as a String, so any arithmetic needs parsing first; Double.parseDouble throws
     * NumberFormatException on empty text and NullPointerException on null.
     */
    private String capacityFactor;
    private double monthDosage;
    private double monthAmount;
    private double theDosage;
    private double theMoney;
    private String readTime;
    private int showDetailMoney;

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public Integer getMeterType() {
        return meterType;
    }

    public void setMeterType(Integer meterType) {
        this.meterType = meterType;
    }

    public Double getDeviceBalance() {
        return deviceBalance;
    }

    public void setDeviceBalance(Double deviceBalance) {
        this.deviceBalance = deviceBalance;
    }

    public int getDeviceMargin() {
        return deviceMargin;
    }

    public int getUseState() {
        return useState;
    }

    public int getMeterStatus() {
        return meterStatus;
    }

    public String getCapacityFactor() {
        return capacityFactor;
    }

    public double getMonthDosage() {
        return monthDosage;
    }

    public double getMonthAmount() {
        return monthAmount;
    }

    public double getTheDosage() {
        return theDosage;
    }

    public double getTheMoney() {
        return theMoney;
    }

    public String getReadTime() {
        return readTime;
    }

    public int getShowDetailMoney() {
        return showDetailMoney;
    }
}
