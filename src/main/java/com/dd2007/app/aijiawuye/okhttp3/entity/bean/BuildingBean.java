/*
 * Adds a list of buildings, each an id and a name, to BaseResult's state and msg; the list stays
 * null if nothing fills it.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class BuildingBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
