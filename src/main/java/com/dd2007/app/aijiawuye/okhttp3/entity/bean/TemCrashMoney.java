/*
 * Holds a marchantId, an order id, a product id and two money amounts, all Strings with getters
 * and setters. productMoney and payMoney are kept as text, so nothing here relates them. A caller
 * comparing the two must parse both and handle null.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class TemCrashMoney {

    private String marchantId;
    private String orderId;
    private String productId;
    /**
     * Stored exactly as given. A value such as 12.50 stays the string "12.50", with no rounding or
     * validation.
     */
    private String productMoney;
    private String payMoney;

    public String getMarchantId() {
        return marchantId;
    }

    public void setMarchantId(String marchantId) {
        this.marchantId = marchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(String productMoney) {
        this.productMoney = productMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
