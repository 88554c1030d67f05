/*
 * Holds a user's account and profile data as Strings: ids, a mobile token, a phone, names, sex,
 * identity, birthdate, avatar url and pay password. Six fields have both a getter and a setter.
 * identity, birthdate, userRealName, headImgUrl and payPassword have only setters, so nothing here
 * reads them back once set.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class UserBean {

    private String userId;
    /**
     * Set and read as a plain String. Nothing in this class clears it, so it stays until
     * setMobileToken replaces it.
     */
    private String mobileToken;
    private String phone;
    private String userName;
    private String sex;
    private String uid;
    private String identity;
    private String birthdate;
    private String userRealName;
    private String headImgUrl;
    /**
     * Stored as given in a plain String field, with no getter to read it back.
     */
    private String payPassword;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobileToken() {
        return mobileToken;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
