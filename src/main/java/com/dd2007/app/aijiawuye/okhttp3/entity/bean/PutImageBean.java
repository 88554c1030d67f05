/*
 * Holds the result of an image upload under data: an id and a file path. With no setters, data and
 * both strings stay null unless something fills the private fields directly.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class PutImageBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String filepath;

        public String getId() {
            return id;
        }

        public String getFilepath() {
            return filepath;
        }
    }
}
