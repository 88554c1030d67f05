/*
 * Serializable request body of seven strings: phone, dmessage, code, randomstr, pwd, pwds and
 * recommendCode, each with a plain getter and setter.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the stream id is computed from the class shape, so changing
 * the fields stops earlier serialized instances from being read back.
 */
public class SetPswRequest implements Serializable {

    private String phone;
    private String dmessage;
    private String code;
    private String randomstr;
    private String pwd;
    /**
     * pwd and pwds are independent fields; nothing here checks that they match.
     */
    private String pwds;
    private String recommendCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDmessage() {
        return dmessage;
    }

    public void setDmessage(String dmessage) {
        this.dmessage = dmessage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRandomstr() {
        return randomstr;
    }

    public void setRandomstr(String randomstr) {
        this.randomstr = randomstr;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwds() {
        return pwds;
    }

    public void setPwds(String pwds) {
        this.pwds = pwds;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }
}
