/*
 * Declares only a nested DataBean with a value, a file path and an id. The outer class has no
 * fields of its own, so it serves just to enclose DataBean.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class ServiceCate {

    public static class DataBean {

        private String value;
        private String filePath;
        private String id;

        public String getValue() {
            return value;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getId() {
            return id;
        }
    }
}
