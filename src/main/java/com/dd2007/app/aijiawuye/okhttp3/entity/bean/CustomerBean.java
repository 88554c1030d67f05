package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class CustomerBean {

    private QQ433 customerName;
    private QQ434 customerIDCardNo;

    public QQ433 getCustomerName() {
        return customerName;
    }

    public QQ434 getCustomerIDCardNo() {
        return customerIDCardNo;
    }
    public static class QQ433 {}
    public static class QQ434 {}
}
