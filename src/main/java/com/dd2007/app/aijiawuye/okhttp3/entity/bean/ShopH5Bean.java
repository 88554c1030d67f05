/*
 * Gathers identifiers as Strings, each with a getter and a setter: shop, merchant, house,
 * property, contract, operator and two company ids, plus an address. Because it implements
 * Serializable and holds only Strings, standard Java serialization can write a whole instance.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so Java derives one from the class shape. Adding,
 * removing or renaming members changes it, and data serialized before the change will no longer
 * read back.
 */
public class ShopH5Bean implements Serializable {

    private String shopId;
    private String merchantsId;
    private String houseId;
    private String propertyId;
    private String contractNo;
    private String address;
    private String operatorId;
    /**
     * The accessors keep the lowercase f and q right after get and set, as in getfCompanyId, so
     * callers must use those exact spellings.
     */
    private String fCompanyId;
    private String qCompanyId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMerchantsId() {
        return merchantsId;
    }

    public void setMerchantsId(String merchantsId) {
        this.merchantsId = merchantsId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getfCompanyId() {
        return fCompanyId;
    }

    public void setfCompanyId(String fCompanyId) {
        this.fCompanyId = fCompanyId;
    }

    public String getqCompanyId() {
        return qCompanyId;
    }

    public void setqCompanyId(String qCompanyId) {
        this.qCompanyId = qCompanyId;
    }
}
