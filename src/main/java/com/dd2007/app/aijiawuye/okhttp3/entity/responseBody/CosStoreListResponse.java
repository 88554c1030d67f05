package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class CosStoreListResponse {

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

        private String id;
        private String name;
        private String categoryName;
        private QQ992 shopLogo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public QQ992 getShopLogo() {
            return shopLogo;
        }
    }
    public static class QQ992 {}
}
