/*
 * Extends BaseResult with a list of DataBean entries, each giving a house id, name, address and
 * distance as read-only Strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ProjectBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DataBean is Serializable while ProjectBean is not, so single entries can be serialized
     * alone; distance stays text and needs parsing before any numeric sorting.
     */
    public static class DataBean implements Serializable {

        private String houseId;
        private String houseName;
        private String address;
        private String distance;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }
    }
}
