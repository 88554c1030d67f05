package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class ServiceRecordResponse {

    private QQ425 hfState;
    private String contentno;
    private QQ427 content;
    private String makedDate;
    private String contenttype;
    private QQ583 state;
    private List<Data> data;

    public QQ425 getHfState() {
        return hfState;
    }

    public String getContentno() {
        return contentno;
    }

    public QQ427 getContent() {
        return content;
    }

    public String getMakedDate() {
        return makedDate;
    }

    public String getContenttype() {
        return contenttype;
    }

    public QQ583 getState() {
        return state;
    }

    public List<Data> getData() {
        return data;
    }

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
    public static class QQ425 {}
    public static class QQ427 {}
    public static class QQ583 {}
}
