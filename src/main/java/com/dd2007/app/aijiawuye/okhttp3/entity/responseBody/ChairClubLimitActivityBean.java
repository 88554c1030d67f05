/*
 * Holds a list of entries on top of BaseResponse, each carrying money, activeName, id and num as
 * strings with getters only.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class ChairClubLimitActivityBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * money and num are strings, so any comparison or sum needs parsing first; text order
         * would put 10 before 9.
         */
        private String money;
        private String activeName;
        private String id;
        private String num;

        public String getMoney() {
            return money;
        }

        public String getActiveName() {
            return activeName;
        }

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }
    }
}
