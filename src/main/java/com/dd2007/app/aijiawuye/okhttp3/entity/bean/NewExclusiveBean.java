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
        private QQ821 oriPrice;
        private QQ822 price;
        private QQ823 groupNumber;
        private QQ824 singlePrice;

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

        public QQ821 getOriPrice() {
            return oriPrice;
        }

        public QQ822 getPrice() {
            return price;
        }

        public QQ823 getGroupNumber() {
            return groupNumber;
        }

        public QQ824 getSinglePrice() {
            return singlePrice;
        }
    }
    public static class QQ821 {}
    public static class QQ822 {}
    public static class QQ823 {}
    public static class QQ824 {}
}
