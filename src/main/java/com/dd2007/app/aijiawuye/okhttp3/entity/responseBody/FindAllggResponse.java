/*
 * Holds a list of notices with its own state and msg fields rather than extending BaseResponse.
 * Each NoticeBean gives a send time, house and building names, ggname and remark_txt, all as
 * strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class FindAllggResponse {

    /**
     * state is a string, so compare it with equals rather than ==; it is null when absent.
     */
    private String state;
    private List<NoticeBean> data;
    private String msg;

    public String getState() {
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
        private String houseName;
        private String buildName;
        private String ggname;
        private String remark_txt;

        public String getSendTime() {
            return sendTime;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getBuildName() {
            return buildName;
        }

        public String getGgname() {
            return ggname;
        }

        public String getRemark_txt() {
            return remark_txt;
        }
    }
}
