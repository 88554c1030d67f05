/*
 * Response whose data is a list of MonitoringBean entries; getData returns that field itself, and
 * it is null if never filled.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MonitoringBean;

import java.util.List;

public class MonitoringListResponse extends BaseResponse {

    private List<MonitoringBean> data;

    public List<MonitoringBean> getData() {
        return data;
    }
}
