/*
 * Holds a list of entries, each with a head image url, an originator name, an int badSeveralPeople
 * count, an end time string and an id; it has no BaseResult state or msg.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class InGroupBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String headImgUrl;
        private String originatorName;
        private int badSeveralPeople;
        /**
         * endTime is a String, so any countdown must parse it first.
         */
        private String endTime;
        private String id;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getOriginatorName() {
            return originatorName;
        }

        public int getBadSeveralPeople() {
            return badSeveralPeople;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }
    }
}
