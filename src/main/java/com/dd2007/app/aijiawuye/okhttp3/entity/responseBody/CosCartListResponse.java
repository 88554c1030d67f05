package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;

import java.util.List;

public class CosCartListResponse {

    private boolean state;
    private List<CosOrderShopBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<CosOrderShopBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
