package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class OtherPlatAccountResponse {

    private List<DataBean> data;
    private boolean state;
    private QQ440 msg;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public QQ440 getMsg() {
        return msg;
    }

    public static class DataBean {

        private int userPayType;

        public int getUserPayType() {
            return userPayType;
        }
    }
    public static class QQ440 {}
}
