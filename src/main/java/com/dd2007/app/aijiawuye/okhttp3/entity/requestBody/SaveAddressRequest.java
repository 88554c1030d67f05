/*
 * Mutable request body for saving an address: name, mobile, area id and name, detialAddress text,
 * a tag, a default marker and an id, all strings with plain getters and setters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

public class SaveAddressRequest {

    private String name;
    private String mobile;
    /**
     * areaId and areaName are set separately, so nothing keeps them matched.
     */
    private String areaId;
    private String areaName;
    private String detialAddress;
    private String addressTag;
    /**
     * The default marker is a String rather than a boolean, so the caller has to supply whatever
     * text value the receiver expects; nothing here limits it.
     */
    private String defaultAddress;
    /**
     * Starts null like the other fields until setId is called.
     */
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDetialAddress() {
        return detialAddress;
    }

    public void setDetialAddress(String detialAddress) {
        this.detialAddress = detialAddress;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
