/*
 * Holds a list of activity entries, each with an id, a name, a type id, a details text and a
 * sysOssUrl string, all read through getters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

/**
 * Unlike the beans that extend BaseResult, it carries no state or msg, so success cannot be
 * checked on it.
 */
public class ActivityInformBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String activityName;
        private String activityTypeId;
        private String details;
        private String sysOssUrl;

        public String getId() {
            return id;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityTypeId() {
            return activityTypeId;
        }

        public String getDetails() {
            return details;
        }

        public String getSysOssUrl() {
            return sysOssUrl;
        }
    }
}
