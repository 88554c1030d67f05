/*
 * Wraps a single UserHobbyBean as data, while UserHobbyListResponse wraps a list of the same type.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;

public class UserHobbyInfoResponse extends BaseResponse {

    private UserHobbyBean data;

    public UserHobbyBean getData() {
        return data;
    }
}
