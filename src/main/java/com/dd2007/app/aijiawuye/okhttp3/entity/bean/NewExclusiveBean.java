/*
 * Wraps a list of item entries, each giving an item id and name, an image path, an activityType, a
 * groupNumber and three prices, all as read-only Strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class NewExclusiveBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String itemId;
        private String activityType;
        private String imagePath;
        private String itemName;
        /**
         * oriPrice, price and singlePrice are independent Strings; nothing here derives one from
         * another, so each must be parsed on its own before comparison.
         */
        private String oriPrice;
        private String price;
        private String groupNumber;
        private String singlePrice;

        public String getItemId() {
            return itemId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getItemName() {
            return itemName;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public String getSinglePrice() {
            return singlePrice;
        }
    }
}
