package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;

import java.util.List;

public class GetAreaDataResponse {

    private boolean state;
    private List<AreaDataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<AreaDataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
