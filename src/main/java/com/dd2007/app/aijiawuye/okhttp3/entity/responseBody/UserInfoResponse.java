/*
 * Returns one user profile as a DataBean with id, account, name, birthdate and head image URL
 * strings, an int sex code, and a list of UserHobbyBean hobbies.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;

import java.util.List;

public class UserInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String account;
        /**
         * Reuses UserHobbyBean, the same type that the hobby info and hobby list responses return.
         */
        private List<UserHobbyBean> hobbyList;
        /**
         * An int, so it reads 0 when unset.
         */
        private int sex;
        private String name;
        private String birthdate;
        private String headImgUrl;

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

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
