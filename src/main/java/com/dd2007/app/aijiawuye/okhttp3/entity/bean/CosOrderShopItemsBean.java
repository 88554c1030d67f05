/*
 * Holds one item of a shop order: its type, activity, count, price, delivery, ids, order state,
 * refund fields, description, image path and source, plus two selection flags. Most fields have
 * both a getter and a setter, but orderNo, orderState and whetherToOrder can only be set, and
 * invalidState, msgX, refundState and refundId can only be read. The class is Serializable, so it
 * can be passed whole where Java serialization is used.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

public class CosOrderShopItemsBean implements Serializable {

    private String itemType;
    private String activityType;
    /**
     * checked and editedChecked start false and change only through their setters.
     */
    private boolean checked;
    private boolean editedChecked;
    private int invalidState;
    /**
     * itemNum is an int while itemPrice is a String, so a total for, say, 3 at "4.50" needs the
     * price parsed first.
     */
    private int itemNum;
    private String itemPrice;
    /**
     * msgX is read-only and is kept apart from any msg, since this class does not extend
     * BaseResult.
     */
    private String msgX;
    private String itemId;
    private String delivery;
    private String id;
    private String orderNo;
    private int orderState;
    private int whetherToOrder;
    /**
     * refundState starts at -2, so an object whose refund state is never filled reads -2 rather
     * than Java's default 0, and code comparing it should expect that starting value.
     */
    private int refundState = -2;
    private String refundId;
    private String itemInfo;
    private String itemPath;
    private String source;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEditedChecked() {
        return editedChecked;
    }

    public void setEditedChecked(boolean editedChecked) {
        this.editedChecked = editedChecked;
    }

    public int getInvalidState() {
        return invalidState;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getMsgX() {
        return msgX;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setWhetherToOrder(int whetherToOrder) {
        this.whetherToOrder = whetherToOrder;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(String itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
