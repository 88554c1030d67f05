/*
 * Collects, through setters, the values that make up one item of a new order: the item and its
 * count, the distribution type, discount and activity ids, and the cart and joinAssembleId values.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class AddOrderItemsBean {

    private String joinAssembleId;
    /**
     * The count is a String, so an int itemNum such as the one in CosOrderInfoBean.ItemsBean must
     * be turned into text before setItemNum; for example, 2 becomes "2".
     */
    private String itemNum;
    private String distributionType;
    private String itemId;
    private String discountId;
    private String marketDiscountId;
    private String activityType;
    private String cartId;

    public void setJoinAssembleId(String joinAssembleId) {
        this.joinAssembleId = joinAssembleId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setMarketDiscountId(String marketDiscountId) {
        this.marketDiscountId = marketDiscountId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
