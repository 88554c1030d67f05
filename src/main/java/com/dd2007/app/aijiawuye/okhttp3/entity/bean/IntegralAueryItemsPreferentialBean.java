/*
 * Adds a page of items to BaseResult's state and msg: pageNum, pageCount and a list whose entries
 * each have an int activityType, exchangeIntegrals, a preferential name and id, activityPrices, an
 * item name, an image path and an item id. Each entry is Serializable.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class IntegralAueryItemsPreferentialBean extends BaseResult {

    private int pageNum;
    private List<DataBean> data;
    private int pageCount;

    public int getPageNum() {
        return pageNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class DataBean implements Serializable {

        /**
         * activityType is an int here, unlike the String activityType in
         * CosOrderInfoBean.ItemsBean that getItemTypes compares with "3", so passing it on needs
         * String.valueOf.
         */
        private int activityType;
        private String exchangeIntegrals;
        private String preferentialName;
        private String activityPrices;
        private String itemSpuName;
        private String imagePath;
        private String preferentialId;
        private String itemId;

        public int getActivityType() {
            return activityType;
        }

        public String getExchangeIntegrals() {
            return exchangeIntegrals;
        }

        public String getPreferentialName() {
            return preferentialName;
        }

        public String getActivityPrices() {
            return activityPrices;
        }

        public String getItemSpuName() {
            return itemSpuName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getPreferentialId() {
            return preferentialId;
        }

        public String getItemId() {
            return itemId;
        }
    }
}
