/*
 * Holds a customer's name and ID card number as two Strings, each with a getter and a setter;
 * neither value is checked for format.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class CustomerBean {

    private String customerName;
    private String customerIDCardNo;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerIDCardNo() {
        return customerIDCardNo;
    }

    public void setCustomerIDCardNo(String customerIDCardNo) {
        this.customerIDCardNo = customerIDCardNo;
    }
}
