/*
 * Describes a house and a person tied to it: names, mobile, ids for the house, unit, building,
 * property, wycompanyId and customer, address, facePhotoUrl, sex, member type, idCard and
 * roomInTime. ownerMember and tenantMember are lists of HomeBean, so members share this shape and
 * may carry lists of their own. Every field is read-only here, and the class is Serializable,
 * which covers the nested members too.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    private String name;
    private String mobile;
    /**
     * unintId is used under the same name in FaceCollectHomeBean, so the two beans' values can be
     * matched field for field.
     */
    private String unintId;
    private String houseId;
    private String houseName;
    private String wycompanyId;
    private String customerId;
    private String sign;
    private String id;
    private String buildingName;
    private String unitName;
    private String propertyName;
    private String roomNum;
    private String wycompanyName;
    private String houseAddress;
    private String facePhotoUrl;
    /**
     * Either list stays null if nothing fills it, so callers should check before iterating; this
     * class sets no limit on how deep members nest.
     */
    private List<HomeBean> ownerMember;
    private List<HomeBean> tenantMember;
    private String buildingId;
    private String propertyId;
    private String sex;
    private String memberType;
    private String idCard;
    private String roomInTime;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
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

    public String getSign() {
        return sign;
    }

    public String getId() {
        return id;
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

    public String getRoomNum() {
        return roomNum;
    }

    public String getWycompanyName() {
        return wycompanyName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getFacePhotoUrl() {
        return facePhotoUrl;
    }

    public List<HomeBean> getOwnerMember() {
        return ownerMember;
    }

    public List<HomeBean> getTenantMember() {
        return tenantMember;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getSex() {
        return sex;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRoomInTime() {
        return roomInTime;
    }
}
