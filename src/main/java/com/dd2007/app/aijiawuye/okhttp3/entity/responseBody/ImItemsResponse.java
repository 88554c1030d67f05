/*
 * Defines only a nested DataBean with price, itemInfo and imagePath strings; the outer class has
 * no fields of its own, so it is used for the nested type alone.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class ImItemsResponse {

    public static class DataBean {

        private String price;
        private String itemInfo;
        private String imagePath;

        public String getPrice() {
            return price;
        }

        public String getItemInfo() {
            return itemInfo;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
