/*
 * Wraps a single MyKayShareInfoBean as the data payload on top of BaseResponse, readable only
 * through getData.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;

public class MyKayShareInfoResponse extends BaseResponse {

    private MyKayShareInfoBean data;

    public MyKayShareInfoBean getData() {
        return data;
    }
}
