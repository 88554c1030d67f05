/*
 * Serializable, read-only holder of thirteen fields: ids, a preferentialContent text, an int
 * preferentialType, shop id and name, couponEffective and ceDateNum, start and end dates, two
 * amounts and an int stateX.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

public class PreferentialListBean implements Serializable {

    private String id;
    private String couponId;
    private String preferentialContent;
    /**
     * preferentialType and stateX are ints that read 0 when absent; the class gives their values
     * no names.
     */
    private int preferentialType;
    private String shopId;
    private String couponEffective;
    private String ceDateNum;
    private String startDate;
    private String endDate;
    /**
     * minimumAmount and preferentialAmount are Strings with no link between them, so both must be
     * parsed before any comparison.
     */
    private String minimumAmount;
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

    public int getPreferentialType() {
        return preferentialType;
    }

    public String getShopId() {
        return shopId;
    }

    public String getCouponEffective() {
        return couponEffective;
    }

    public String getCeDateNum() {
        return ceDateNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMinimumAmount() {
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
}
