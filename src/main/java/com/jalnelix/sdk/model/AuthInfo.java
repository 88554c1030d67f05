/*
 * Describes one granted authorization as eight strings that Gson binds from snake_case JSON keys
 * through @SerializedName, so the Java field names can differ from the wire names. Times, type and
 * country code stay raw strings that nothing here parses or validates, and an absent key leaves
 * its field null.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class AuthInfo {
    /**
     * The annotation, not the field name, decides the JSON key, so renaming the field does not
     * change the wire format.
     */
    @SerializedName("auth_user_id")
    private String authUserId;
    /**
     * 被授权人姓名
     */
    @SerializedName("auth_user_name")
    private String authUseName;
    /**
     * 被授权人手机号
     */
    @SerializedName("auth_user_mobile")
    private String authUserMobile;
    /**
     * 授权开始时间
     */
    @SerializedName("begin_time")
    private String beginTime;
    /**
     * 授权结束时间
     */
    @SerializedName("end_time")
    private String endTime;
    /**
     * 权限类型
     */
    @SerializedName("auth_type")
    private String authType;
    /**
     * 权限类型描述
     */
    @SerializedName("auth_type_info")
    private String authTypeInfo;
    /**
     * 手机号的国家号码
     */
    @SerializedName("nation_code")
    private String nationCode;

    public String getAuthUserId() {
        return authUserId;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    /**
     * The accessor name follows the field authUseName, which is bound to the key auth_user_name.
     */
    public String getAuthUseName() {
        return authUseName;
    }

    public void setAuthUseName(String authUseName) {
        this.authUseName = authUseName;
    }

    public String getAuthUserMobile() {
        return authUserMobile;
    }

    public void setAuthUserMobile(String authUserMobile) {
        this.authUserMobile = authUserMobile;
    }

    /**
     * Begin and end times are kept as strings, with no check here that the end comes after the
     * beginning.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthTypeInfo() {
        return authTypeInfo;
    }

    public void setAuthTypeInfo(String authTypeInfo) {
        this.authTypeInfo = authTypeInfo;
    }

    /**
     * The country code is held apart from authUserMobile and is not prefixed onto it here.
     */
    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }
}
