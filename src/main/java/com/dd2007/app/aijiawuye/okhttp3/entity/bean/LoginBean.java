/*
 * Extends BaseResult with one DataBean describing a user: name, image, sex, id and identity
 * Strings, a mobileToken and a list of home records. Every field is read through a getter only;
 * nothing in the class writes them.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class LoginBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userRealName;
        private String headImgUrl;
        private String payPassword;
        private String sex;
        private String uid;
        /**
         * uid and userId are two separate fields with separate getters; the class does not tie one
         * to the other.
         */
        private String userId;
        private String userName;
        private String identity;
        private String mobileToken;
        /**
         * Elements reuse UserHomeBean.DataBean rather than a type of their own, so changing that
         * nested class changes what each homeInfo entry holds.
         */
        private List<UserHomeBean.DataBean> homeInfo;

        public String getUserRealName() {
            return userRealName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public String getSex() {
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
}
