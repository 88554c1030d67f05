/*
 * Adds to BaseResponse a list of AreaDataBean entries under data, reachable only through getData,
 * which returns the stored list itself.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;

import java.util.List;

public class GetAreaDataResponse extends BaseResponse {

    private List<AreaDataBean> data;

    public List<AreaDataBean> getData() {
        return data;
    }
}
