/*
 * Holds the parsed body of a request for one string value on top of BaseResponse. The value sits
 * under data as tkl and is read as given.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class TbkTklResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tkl;

        public String getTkl() {
            return tkl;
        }
    }
}
