/*
 * Adds to BaseResponse a list of CosOrderShopBean entries under data, readable only through
 * getData, which returns the stored list itself rather than a copy.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;

import java.util.List;

public class CosCartListResponse extends BaseResponse {

    private List<CosOrderShopBean> data;

    public List<CosOrderShopBean> getData() {
        return data;
    }
}
