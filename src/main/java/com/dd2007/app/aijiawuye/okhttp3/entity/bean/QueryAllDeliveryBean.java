/*
 * Carries a list of delivery types under data, each an id with a display name. getData returns the
 * stored list itself, so a caller's edits change this object.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class QueryAllDeliveryBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String deliveryTypeName;
        private String id;

        public String getDeliveryTypeName() {
            return deliveryTypeName;
        }

        public String getId() {
            return id;
        }
    }
}
