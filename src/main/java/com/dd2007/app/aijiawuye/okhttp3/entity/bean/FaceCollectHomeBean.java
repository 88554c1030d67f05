/*
 * Holds one person linked to a house: name, mobile, a file path and photo id, a sign and member
 * type, the building, unit and property names, and the house, wycompanyId and customer ids. Every
 * field is read-only here, and the class is Serializable.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

public class FaceCollectHomeBean implements Serializable {

    private String name;
    private String mobile;
    private String filepath;
    private String sign;
    private String memberType;
    private String buildingName;
    private String unitName;
    private String propertyName;
    private String unintId;
    private String houseId;
    private String houseName;
    private String wycompanyId;
    private String customerId;
    /**
     * isrelation is the only int field and has only a getter; many of the String fields, such as
     * unintId, houseId and wycompanyId, have the same names in HomeBean.
     */
    private int isrelation;
    private String photoId;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getSign() {
        return sign;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getUnintId() {
        return unintId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getWycompanyId() {
        return wycompanyId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getIsrelation() {
        return isrelation;
    }

    public String getPhotoId() {
        return photoId;
    }
}
