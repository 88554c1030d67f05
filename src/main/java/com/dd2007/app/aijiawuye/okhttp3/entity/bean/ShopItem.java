/*
 * Holds one shop product for listing: its id, name, image path, prices, source, monthly sales and
 * activity data, all read-only Strings. ShopsBean carries a list of these as its data.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class ShopItem {

    private String itemId;
    /**
     * A String here but an int in ShopDetailsBean.
     */
    private String activityType;
    private String imagePath;
    private String price;
    private String source;
    private String itemName;
    private String activityTypeName;
    /**
     * price and oriPrice are both text, so nothing here checks how one relates to the other.
     */
    private String oriPrice;
    private String monthSales;

    public String getItemId() {
        return itemId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrice() {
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

    public String getOriPrice() {
        return oriPrice;
    }

    public String getMonthSales() {
        return monthSales;
    }
}
