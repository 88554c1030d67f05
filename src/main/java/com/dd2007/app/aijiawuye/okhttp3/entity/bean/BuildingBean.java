package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class BuildingBean {

    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
