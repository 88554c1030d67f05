package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MonitoringBean;

import java.util.List;

public class MonitoringListResponse {

    private boolean state;
    private List<MonitoringBean> data;

    public boolean isState() {
        return state;
    }

    public List<MonitoringBean> getData() {
        return data;
    }
}
