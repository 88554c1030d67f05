package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;

import java.util.List;

public class UserInfoResponse {

    private boolean state;
    private QQ544 msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public QQ544 getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String account;
        private List<UserHobbyBean> hobbyList;
        private int sex;
        private String name;
        private String birthdate;
        private QQ1049 headImgUrl;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public List<UserHobbyBean> getHobbyList() {
            return hobbyList;
        }

        public int getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public QQ1049 getHeadImgUrl() {
            return headImgUrl;
        }
    }
    public static class QQ544 {}
    public static class QQ1049 {}
}
