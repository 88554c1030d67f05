/*
 * Wraps a set of authorizations. Gson fills the limit and the list size as strings from
 * upper_limit and auth_list_number, and the entries as AuthInfo objects from list.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthListData {
    /***
     * 上限
     */
    @SerializedName("upper_limit")
    private String upperLimit;
    /***
     * 列表人数
     */
    @SerializedName("auth_list_number")
    private String authListNumber;
    /**
     * 列表
     */
    @SerializedName("list")
    private List<AuthInfo> list;

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getAuthListNumber() {
        return authListNumber;
    }

    public void setAuthListNumber(String authListNumber) {
        this.authListNumber = authListNumber;
    }

    /**
     * Returns the held list itself, or null when the JSON had no list key. The count string is not
     * checked against the list's size.
     */
    public List<AuthInfo> getList() {
        return list;
    }

    public void setList(List<AuthInfo> list) {
        this.list = list;
    }
}
