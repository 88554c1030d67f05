package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market;

import java.util.List;

public class TbItemGroupResponse {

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

        private String favorites_id;
        private String favorites_title;

        public String getFavorites_id() {
            return favorites_id;
        }

        public String getFavorites_title() {
            return favorites_title;
        }
    }
}
