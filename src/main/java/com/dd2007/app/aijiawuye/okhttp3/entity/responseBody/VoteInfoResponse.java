package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class VoteInfoResponse {

    private DataBean data;
    private QQ415 state;

    public DataBean getData() {
        return data;
    }

    public QQ415 getState() {
        return state;
    }

    public static class DataBean {

        private QQ889 house;
        private QQ890 build;
        private String endTime;
        private String remark;
        private QQ893 vstate;
        private int peopleNumber;
        private int yes;
        private int no;
        private int giveup;
        private String id;
        private String startTime;

        public QQ889 getHouse() {
            return house;
        }

        public QQ890 getBuild() {
            return build;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRemark() {
            return remark;
        }

        public QQ893 getVstate() {
            return vstate;
        }

        public int getPeopleNumber() {
            return peopleNumber;
        }

        public int getYes() {
            return yes;
        }

        public int getNo() {
            return no;
        }

        public int getGiveup() {
            return giveup;
        }

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }
    }
    public static class QQ415 {}
    public static class QQ889 {}
    public static class QQ890 {}
    public static class QQ893 {}
}
