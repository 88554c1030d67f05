/*
 * Holds one area's id, full name, area id and area name; it is Serializable, so it can be passed
 * whole where Java serialization is used.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

public class AreaDataBean implements Serializable {

    private String id;
    private String fullName;
    private String areaId;
    private String areaName;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
