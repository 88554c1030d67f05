/*
 * Wraps a List of UserHobbyBean as data, read through getData; the list is null until assigned.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;

import java.util.List;

public class UserHobbyListResponse extends BaseResponse {

    private List<UserHobbyBean> data;

    public List<UserHobbyBean> getData() {
        return data;
    }
}
