package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class ActivityInformGoodsBean {

    public static class DataBean {

        private QQ1117 price;
        private QQ1118 marketPrice;
        private String itemSpuName;
        private QQ1120 imagePath;

        public QQ1117 getPrice() {
            return price;
        }

        public QQ1118 getMarketPrice() {
            return marketPrice;
        }

        public String getItemSpuName() {
            return itemSpuName;
        }

        public QQ1120 getImagePath() {
            return imagePath;
        }
    }
    public static class QQ1117 {}
    public static class QQ1118 {}
    public static class QQ1120 {}
}
