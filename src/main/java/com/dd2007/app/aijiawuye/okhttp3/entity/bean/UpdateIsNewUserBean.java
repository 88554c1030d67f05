/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class UpdateIsNewUserBean {
}
