/*
 * Describes one order and its items, together with its shop, distribution choice, discount and
 * activity ids, order number and state, consumer code, group number, end time and a list of
 * UserHead image urls. The class is Serializable along with its ItemsBean and UserHead lists, so
 * it can be passed whole where Java serialization is used. Item rows feed
 * BaseMultiItemQuickAdapter through getItemTypes, which picks each row's layout. The order and
 * each of its items have their own checked and editedChecked flags, which callers set, and nothing
 * here keeps the order's flags in step with its items' flags.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

public class CosOrderInfoBean implements Serializable {

    private List<ItemsBean> items;
    /**
     * selectDistributionType has a setter while distributionType has only a getter, so a caller's
     * choice goes into selectDistributionType and distributionType keeps the value it was given.
     */
    private String selectDistributionType;
    /**
     * discountId, marketDiscountId, activityType and source can be changed on the order through
     * setters; AddOrderItemsBean takes the same discountId, marketDiscountId and activityType as
     * Strings.
     */
    private String discountId;
    private String marketDiscountId;
    private String activityType;
    private String source;
    private String distributionType;
    private String shopName;
    private String preferentialContent;
    private List<PreferentialListBean> preferentialList;
    private String orderNo;
    /**
     * orderState and whetherToOrder are ints here and also on each ItemsBean; calling
     * setOrderState on the order does not change its items' orderState.
     */
    private int orderState;
    private int whetherToOrder;
    private String consumerCode;
    private int orderType;
    private List<UserHead> userHead;
    private String groupNumber;
    private String endTime;
    private String shopId;
    /**
     * These flags start false and change only through their setters, separately from the
     * same-named flags on each ItemsBean.
     */
    private boolean checked;
    private boolean editedChecked;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getSelectDistributionType() {
        return selectDistributionType;
    }

    public void setSelectDistributionType(String selectDistributionType) {
        this.selectDistributionType = selectDistributionType;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getMarketDiscountId() {
        return marketDiscountId;
    }

    public void setMarketDiscountId(String marketDiscountId) {
        this.marketDiscountId = marketDiscountId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public List<PreferentialListBean> getPreferentialList() {
        return preferentialList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getWhetherToOrder() {
        return whetherToOrder;
    }

    public String getConsumerCode() {
        return consumerCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public List<UserHead> getUserHead() {
        return userHead;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getShopId() {
        return shopId;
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

    /**
     * One item in the order, with count, price, refund and validity fields; as a MultiItemEntity,
     * it gives the adapter its row type through getItemTypes.
     */
    public static class ItemsBean implements Serializable, com.dd2007.app.aijiawuye.okhttp3.callback.MultiItemEntity {

        /** The cart row kind: 3 for a timed-activity item, 0 for a normal one. */
        @Override
        public int getItemTypes() {
            // The comparison is exact and null-safe: an activityType of "3" gives 3, while null or
            // "03" give 0. Each value returned here needs a layout registered with addItemType,
            // since the adapter looks layouts up by this value.
            return "3".equals(activityType) ? 3 : 0;
        }

        private String msg;
        /**
         * itemNum has a setter, so a caller can change the count in place; itemPrice stays a
         * String, so a line total such as 2 times "9.90" needs the price parsed first.
         */
        private int itemNum;
        private String itemId;
        private String itemPrice;
        private String exchangeIntegral;
        private String id;
        /**
         * activityType is a String here and drives getItemTypes; activityTypeName, startDate and
         * endDate are read-only strings that come with it.
         */
        private String activityType;
        private String orderNo;
        private int orderState;
        private int whetherToOrder;
        /**
         * refundState has no setter and no starting value, so it reads 0 until filled, unlike
         * CosOrderShopItemsBean, whose refundState starts at -2.
         */
        private int refundState;
        private String refundId;
        private String itemType;
        private String itemInfo;
        private String itemPath;
        private String activityTypeName;
        private String startDate;
        private String endDate;
        private int invalidState;
        private String source;
        private boolean editedChecked;
        private boolean checked;
        /**
         * itemSubtotal and itemDiscount are set as Strings; nothing here computes them from
         * itemNum and itemPrice.
         */
        private String itemSubtotal;
        private String itemDiscount;

        public String getMsg() {
            return msg;
        }

        public int getItemNum() {
            return itemNum;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getId() {
            return id;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderState() {
            return orderState;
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

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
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

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getInvalidState() {
            return invalidState;
        }

        public String getSource() {
            return source;
        }

        public boolean isEditedChecked() {
            return editedChecked;
        }

        public void setEditedChecked(boolean editedChecked) {
            this.editedChecked = editedChecked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setItemSubtotal(String itemSubtotal) {
            this.itemSubtotal = itemSubtotal;
        }

        public void setItemDiscount(String itemDiscount) {
            this.itemDiscount = itemDiscount;
        }
    }

    /**
     * Holds one head image url, with a setter, for an entry of the order's userHead list.
     */
    public static class UserHead implements Serializable {

        private String headImgUrl;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }
    }
}
