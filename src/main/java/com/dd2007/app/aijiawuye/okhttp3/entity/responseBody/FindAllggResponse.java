package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class FindAllggResponse {

    private QQ410 state;
    private List<NoticeBean> data;
    private String msg;

    public QQ410 getState() {
        return state;
    }

    public List<NoticeBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class NoticeBean {

        private String sendTime;
        private QQ884 houseName;
        private QQ885 buildName;
        private String ggname;
        private String remark_txt;

        public String getSendTime() {
            return sendTime;
        }

        public QQ884 getHouseName() {
            return houseName;
        }

        public QQ885 getBuildName() {
            return buildName;
        }

        public String getGgname() {
            return ggname;
        }

        public String getRemark_txt() {
            return remark_txt;
        }
    }
    public static class QQ410 {}
    public static class QQ884 {}
    public static class QQ885 {}
}
