/*
 * Serializable request body of ten string fields, several with plural names such as names, mobiles
 * and houseIds, each with a getter and setter.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it and breaks reading of instances serialized
 * before the change.
 */
public class SaveFaceRequest implements Serializable {

    private String homeNames;
    private String names;
    private String mobiles;
    private String unitIds;
    private String houseIds;
    private String houseNames;
    private String wyCompanyIds;
    private String relationIds;
    private String personsigns;
    /**
     * Holds a string, not file bytes; the underscore carries into getPicture_file and
     * setPicture_file, so callers must use those exact names.
     */
    private String picture_file;

    public String getHomeNames() {
        return homeNames;
    }

    public void setHomeNames(String homeNames) {
        this.homeNames = homeNames;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getMobiles() {
        return mobiles;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    public String getUnitIds() {
        return unitIds;
    }

    public void setUnitIds(String unitIds) {
        this.unitIds = unitIds;
    }

    public String getHouseIds() {
        return houseIds;
    }

    public void setHouseIds(String houseIds) {
        this.houseIds = houseIds;
    }

    public String getHouseNames() {
        return houseNames;
    }

    public void setHouseNames(String houseNames) {
        this.houseNames = houseNames;
    }

    public String getWyCompanyIds() {
        return wyCompanyIds;
    }

    public void setWyCompanyIds(String wyCompanyIds) {
        this.wyCompanyIds = wyCompanyIds;
    }

    public String getRelationIds() {
        return relationIds;
    }

    public void setRelationIds(String relationIds) {
        this.relationIds = relationIds;
    }

    public String getPersonsigns() {
        return personsigns;
    }

    public void setPersonsigns(String personsigns) {
        this.personsigns = personsigns;
    }

    public String getPicture_file() {
        return picture_file;
    }

    public void setPicture_file(String picture_file) {
        this.picture_file = picture_file;
    }
}
