package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class QueryAllDeliveryBean {

    private List<DataBean> data;
    private boolean state;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String deliveryTypeName;
        private String id;

        public String getDeliveryTypeName() {
            return deliveryTypeName;
        }

        public String getId() {
            return id;
        }
    }
}
