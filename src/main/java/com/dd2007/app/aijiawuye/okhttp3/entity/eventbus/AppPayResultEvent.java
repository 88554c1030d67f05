/*
 * Mutable holder for a payment outcome: a success flag plus record id, money, state, pay type,
 * time and pay state strings, each with a getter and setter.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class AppPayResultEvent {

    /**
     * Reads false until setSuccess is called, and the string fields start null, so readers must
     * check them before use.
     */
    private boolean success;
    private String recordId;
    private String money;
    /**
     * state and payState are separate fields with independent setters; nothing here keeps the two
     * consistent.
     */
    private String state;
    private String payType;
    private String time;
    private String payState;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }
}
