/*
 * Empty model for the order screen that declares no behaviour of its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new;

public class OrderTypeNewModel implements OrderTypeNewContract.Model {

}
