/*
 * Response listing yards, each DataBean with yardId, yardName and a separate tcyYardId. One yard
 * therefore carries two id strings, and the two are read independently.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class SmartCarPlaceBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String yardId;
        private String yardName;
        private String tcyYardId;

        public String getYardId() {
            return yardId;
        }

        public String getYardName() {
            return yardName;
        }

        public String getTcyYardId() {
            return tcyYardId;
        }
    }
}
