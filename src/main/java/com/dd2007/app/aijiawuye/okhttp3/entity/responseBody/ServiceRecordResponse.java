/*
 * Record with six string fields (hfState, contentno, content, makedDate, contenttype, state) and a
 * list of Data entries, each holding contant text and a time string. It does not extend
 * BaseResponse and has no setters, so its values arrive only through reflective filling.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class ServiceRecordResponse {

    private String hfState;
    private String contentno;
    private String content;
    private String makedDate;
    private String contenttype;
    private String state;
    private List<Data> data;

    public String getHfState() {
        return hfState;
    }

    public String getContentno() {
        return contentno;
    }

    public String getContent() {
        return content;
    }

    public String getMakedDate() {
        return makedDate;
    }

    public String getContenttype() {
        return contenttype;
    }

    public String getState() {
        return state;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Nested static type named Data, referred to from outside as ServiceRecordResponse.Data.
     */
    public static class Data {

        private String contant;
        private String time;

        public String getContant() {
            return contant;
        }

        public String getTime() {
            return time;
        }
    }
}
