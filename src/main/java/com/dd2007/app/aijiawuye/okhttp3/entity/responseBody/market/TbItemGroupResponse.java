/*
 * Holds the parsed body of a group list on top of BaseResponse: a list of entries, each with an id
 * and a title.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class TbItemGroupResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group entry. Both values are strings, and either may be null.
     */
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
