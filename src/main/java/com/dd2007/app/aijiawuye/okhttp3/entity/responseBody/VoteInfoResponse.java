/*
 * Holds the parsed body of one vote's details. The result state comes as a string next to a single
 * data object. The object has the vote's place, times, remark, state, id and its tally counts.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class VoteInfoResponse {

    private DataBean data;
    /**
     * The class does not extend BaseResponse, so this string is its only status field.
     */
    private String state;

    public DataBean getData() {
        return data;
    }

    public String getState() {
        return state;
    }

    public static class DataBean {

        private String house;
        private String build;
        private String endTime;
        private String remark;
        private String vstate;
        /**
         * The head count and the three tallies below are ints, so each reads 0 when the body
         * leaves it out. A caller cannot tell a missing value from a real zero.
         */
        private int peopleNumber;
        private int yes;
        private int no;
        private int giveup;
        private String id;
        private String startTime;

        public String getHouse() {
            return house;
        }

        public String getBuild() {
            return build;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getVstate() {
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
}
