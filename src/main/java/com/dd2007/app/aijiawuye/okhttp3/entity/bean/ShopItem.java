package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class ShopItem {

    private String itemId;
    private String activityType;
    private QQ485 imagePath;
    private QQ486 price;
    private String source;
    private String itemName;
    private String activityTypeName;
    private QQ490 oriPrice;
    private QQ497 monthSales;

    public String getItemId() {
        return itemId;
    }

    public String getActivityType() {
        return activityType;
    }

    public QQ485 getImagePath() {
        return imagePath;
    }

    public QQ486 getPrice() {
        return price;
    }

    public String getSource() {
        return source;
    }

    public String getItemName() {
        return itemName;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public QQ490 getOriPrice() {
        return oriPrice;
    }

    public QQ497 getMonthSales() {
        return monthSales;
    }
    public static class QQ485 {}
    public static class QQ486 {}
    public static class QQ490 {}
    public static class QQ497 {}
}
