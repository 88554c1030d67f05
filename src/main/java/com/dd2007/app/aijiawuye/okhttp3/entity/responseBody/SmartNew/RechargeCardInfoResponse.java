/*
 * Wraps one RechargeCardInfoBean as its data payload, read through getData only.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class RechargeCardInfoResponse extends BaseResponse {

    private RechargeCardInfoBean data;

    public RechargeCardInfoBean getData() {
        return data;
    }
}
