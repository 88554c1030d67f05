package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class LoginBean {

    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QQ1236 userRealName;
        private QQ1237 headImgUrl;
        private QQ1238 payPassword;
        private QQ1239 sex;
        private String uid;
        private String userId;
        private String userName;
        private String identity;
        private String mobileToken;
        private List<UserHomeBean.DataBean> homeInfo;

        public QQ1236 getUserRealName() {
            return userRealName;
        }

        public QQ1237 getHeadImgUrl() {
            return headImgUrl;
        }

        public QQ1238 getPayPassword() {
            return payPassword;
        }

        public QQ1239 getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMobileToken() {
            return mobileToken;
        }

        public List<UserHomeBean.DataBean> getHomeInfo() {
            return homeInfo;
        }
    }
    public static class QQ1236 {}
    public static class QQ1237 {}
    public static class QQ1238 {}
    public static class QQ1239 {}
}
