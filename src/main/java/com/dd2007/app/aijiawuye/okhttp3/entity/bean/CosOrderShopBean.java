/*
 * Serializable holder for one shop within an order: its items, its discount options and the
 * amounts and state shown for it. Every field is a plain value with a getter and setter, and
 * nothing is checked or derived, so a field that was never set is null, 0 or false. Because it is
 * Serializable, any items and preferentialList contents must be serializable too when set.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 电商营业员订单商铺信息bean
 */

public class CosOrderShopBean implements Serializable {

    /**
     * shopId : 1
     * shopName : 测试商铺
     * items
     */

    private String shopId;
    private String shopName;
    /**
     * The accessors are named isEditedChecked and setEditedChecked, and isChecked and setChecked,
     * so tools that map by field name see isEditedChecked and isChecked while bean-style access
     * sees editedChecked and checked.
     */
    private boolean isEditedChecked;
    private boolean isChecked;
    private String preferentialContent;
    private List<CosOrderShopItemsBean> items;
    private List<PreferentialListBean> preferentialList;
    private String marketDiscountId;
    private String discountId;
    /**
     * An int with default 0 when unset; the code gives the states no meaning of its own.
     */
    private int orderState;
    private String orderNo;
    /**
     * 减免费用
     */
    private String mianDiscountPrice;
    /**
     * 运费
     */
    private String freight;

    private String mainItemsTotal;

    /**
     * An int with default 0 when unset.
     */
    private int whetherToOrder;

    private String exchangeIntegral;

    public String getExchangeIntegral() {
        return exchangeIntegral;
    }

    public void setExchangeIntegral(String exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public int getWhetherToOrder() {
        return whetherToOrder;
    }

    public void setWhetherToOrder(int whetherToOrder) {
        this.whetherToOrder = whetherToOrder;
    }

    public String getMainItemsTotal() {
        return mainItemsTotal;
    }

    public void setMainItemsTotal(String mainItemsTotal) {
        this.mainItemsTotal = mainItemsTotal;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getMianDiscountPrice() {
        return mianDiscountPrice;
    }

    public void setMianDiscountPrice(String mianDiscountPrice) {
        this.mianDiscountPrice = mianDiscountPrice;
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

    /**
     * Returns the stored list itself, not a copy, and null until set.
     */
    public List<PreferentialListBean> getPreferentialList() {
        return preferentialList;
    }

    public void setPreferentialList(List<PreferentialListBean> preferentialList) {
        this.preferentialList = preferentialList;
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

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public void setPreferentialContent(String preferentialContent) {
        this.preferentialContent = preferentialContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEditedChecked() {
        return isEditedChecked;
    }

    public void setEditedChecked(boolean editedChecked) {
        isEditedChecked = editedChecked;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }


    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<CosOrderShopItemsBean> getItems() {
        return items;
    }

    public void setItems(List<CosOrderShopItemsBean> items) {
        this.items = items;
    }


}
