package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class ImItemsResponse {

    public static class DataBean {

        private QQ1139 price;
        private String itemInfo;
        private QQ1141 imagePath;

        public QQ1139 getPrice() {
            return price;
        }

        public String getItemInfo() {
            return itemInfo;
        }

        public QQ1141 getImagePath() {
            return imagePath;
        }
    }
    public static class QQ1139 {}
    public static class QQ1141 {}
}
