package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class UserAddressResponse {

    private boolean state;
    private List<DataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private int defaultAddress;
        private String id;
        private String name;
        private String mobile;
        private String detialAddress;
        private String areaId;
        private String areaName;
        private int addressTag;

        public int getDefaultAddress() {
            return defaultAddress;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDetialAddress() {
            return detialAddress;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getAddressTag() {
            return addressTag;
        }
    }
}
