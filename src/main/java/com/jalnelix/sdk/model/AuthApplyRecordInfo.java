/*
 * Carries one authorization-application record as twelve string fields. The field names match
 * snake_case keys directly, with no @SerializedName annotations, so any name-based mapping depends
 * on the field names themselves. Each field has a plain getter and setter with no validation or
 * conversion, and toString prints them all.
 */
package com.jalnelix.sdk.model;

public class AuthApplyRecordInfo {
    /**
     * Kept as the raw string received; no date format is parsed or checked here.
     */
    private String apply_time;

    /**
     * 判断授权身份的权限标识
     */
    private String status_code;

    /**
     * type info
     */
    private String status_info;

    /**
     * 授权申请人姓名
     */
    private String apply_person;

    /**
     * 授权申请人手机号码
     */
    private String mobile_no;

    /**
     * 授权申请身份
     */
    private String apply_identity;

    /**
     * 授权申请城市名称
     */
    private String city_name;

    /**
     * 授权申请项目名称
     */
    private String dep_name;

    /**
     * 授权申请房间/部门
     */
    private String room_full_name;

    private String self_help_status;
    /***
     * 审核结果/理由
     */

    private String review_reason;
    /**
     * 验证码
     */

    private String verification_code;


    /**
     * Accessor names copy the snake_case field names, such as getApply_time for apply_time, so
     * renaming a field means renaming its getter and setter by hand.
     */
    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getStatus_info() {
        return status_info;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public String getApply_person() {
        return apply_person;
    }

    public void setApply_person(String apply_person) {
        this.apply_person = apply_person;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getApply_identity() {
        return apply_identity;
    }

    public void setApply_identity(String apply_identity) {
        this.apply_identity = apply_identity;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * room_full_name is exposed as getRoom_full_name, but toString prints it under the label
     * full_name.
     */
    public String getRoom_full_name() {
        return room_full_name;
    }

    public void setRoom_full_name(String room_full_name) {
        this.room_full_name = room_full_name;
    }

    public String getSelf_help_status() {
        return self_help_status;
    }

    public void setSelf_help_status(String self_help_status) {
        this.self_help_status = self_help_status;
    }

    public String getReview_reason() {
        return review_reason;
    }

    public void setReview_reason(String review_reason) {
        this.review_reason = review_reason;
    }

    /**
     * The verification code is stored as text, so any leading zeros survive.
     */
    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    /**
     * Prints all twelve fields in declaration order, including mobile_no and verification_code. A
     * null field prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "AuthApplyRecordInfo{" +
                "apply_time='" + apply_time + '\'' +
                ", status_code='" + status_code + '\'' +
                ", status_info='" + status_info + '\'' +
                ", apply_person='" + apply_person + '\'' +
                ", mobile_no='" + mobile_no + '\'' +
                ", apply_identity='" + apply_identity + '\'' +
                ", city_name='" + city_name + '\'' +
                ", dep_name='" + dep_name + '\'' +
                ", full_name='" + room_full_name + '\'' +
                ", self_help_status='" + self_help_status + '\'' +
                ", review_reason='" + review_reason + '\'' +
                ", verification_code='" + verification_code + '\'' +
                '}';
    }
}
